/*
 * Uses JUnit to check how manageDep, findImpl and findVargs treat the stub terms. The helpers put
 * the integer literal d as each type's dependant, and toOne maps every dependant to 1. So a
 * rewrite shows up as a 0 that became a 1, and expected and actual terms differ only where the
 * rewrite reached.
 */
package dc10.scalaq

import dc10.scala.Symbol.Term.ValueLevel
import dc10.scala.Symbol.Term.TypeLevel.App.{App2T, App3}
import dc10.scala.Symbol.Term.TypeLevel.Var.{IntType, ListType, UnitType}
import dc10.scala.Symbol.Term.ValueLevel.App.AppVargs
import dc10.scala.Symbol.Term.ValueLevel.Lam.Lam2
import dc10.scala.Symbol.Term.ValueLevel.Var.{IntLiteral, ListCtor, UnitLiteral, UserDefinedValue}
import org.junit.Assert.assertEquals
import org.junit.Test

class PackageTest:
  val unit = UnitLiteral("()", UnitType("Unit"), ())
  def n(x: Int) = IntLiteral(x.toString, IntType("Int", unit), x)
  /**
   * The d argument becomes the type's dependant literal, while n types its own literals with a
   * Unit dependant.
   */
  def intT(d: Int) = IntType("Int", n(d))
  def listT(d: Int) = ListType("List[Int]", n(d))
  def lit(x: Int, d: Int) = IntLiteral(x.toString, intT(d), x)
  def vargs(d: Int) = AppVargs("List(1, 2)", ListCtor("List", listT(d)), listT(d), lit(1, d), lit(2, d))
  val toOne: ValueLevel[Int, Any] => ValueLevel[Int, Any] = _ => n(1)

  @Test def typeManageDepRewritesNestedTypes(): Unit =
    assertEquals(App3("F", intT(1), intT(1), intT(1), intT(1), n(1)), App3("F", intT(0), intT(0), intT(0), intT(0), n(0)).manageDep(toOne))
    // In the expected value f2 stays intT(0), so for App2T only a, a1, b and the dependant are
    // rewritten.
    assertEquals(App2T("F", intT(0), intT(1), intT(1), intT(1), n(1)), App2T("F", intT(0), intT(0), intT(0), intT(0), n(0)).manageDep(toOne))
    assertEquals(UnitType("Unit"), UnitType("Unit").manageDep(toOne))

  @Test def valueManageDepRewritesTheType(): Unit =
    assertEquals(lit(5, 1), lit(5, 0).manageDep(toOne))
    // Only the lambda's own type is rewritten, and its arguments and body keep n(0).
    assertEquals(Lam2("(a, b) => a", n(0), n(0), n(0), intT(1)), Lam2("(a, b) => a", n(0), n(0), n(0), intT(0)).manageDep(toOne))
    assertEquals(vargs(1), vargs(0).manageDep(toOne))

  @Test def findImplFollowsUserDefinedValues(): Unit =
    def named(impl: Option[ValueLevel[Int, Int]]) = UserDefinedValue("x", "x", intT(0), Some(UserDefinedValue("y", "y", intT(0), impl)))
    // The chain x, then y, then a literal resolves to the innermost impl.
    assertEquals(Some(lit(3, 0)), named(Some(lit(3, 0))).findImpl)
    assertEquals(None, named(None).findImpl)

  @Test def findVargsGivesTheTrailingArguments(): Unit =
    assertEquals(Some(Seq(lit(1, 0), lit(2, 0))), UserDefinedValue("xs", "xs", listT(0), Some(vargs(0))).findVargs[Int, Int])
    assertEquals(None, lit(3, 0).findVargs[Int, Int])
