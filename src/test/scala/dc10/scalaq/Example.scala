package dc10.scalaq

import dc10.scala.Symbol.Term.{TypeLevel, ValueLevel}

/** Builds a List[Int] and an Option[Int] whose dependant is their length, and doubles that length. */
@main def example(): Unit =
  val unit = ValueLevel.Var.UnitLiteral("()", TypeLevel.Var.UnitType("Unit"), ())
  def length(n: Int) = ValueLevel.Var.IntLiteral(n.toString, TypeLevel.Var.IntType("Int", unit), n)
  val double: ValueLevel[Int, Any] => ValueLevel[Int, Any] =
    case ValueLevel.Var.IntLiteral(_, _, n) => length(n * 2)
    case other => other
  for t <- List(TypeLevel.Var.ListType("List[Int]", length(3)), TypeLevel.Var.OptionType("Option[Int]", length(1)))
  do println(s"$t\n  -> ${t.manageDep(double)}")
