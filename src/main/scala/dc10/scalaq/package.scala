/*
 * Rewrites the dependant type parameter of the library's type-level and value-level terms, and
 * looks through chains of user-defined values to find a concrete term. The TypeLevel and
 * ValueLevel `manageDep` rebuild a term node by node, keeping each underlying value and applying
 * the caller's function wherever a dependant or nested term appears. The two call each other
 * through the fields they recurse into. `findImpl` unwraps `UserDefinedValue` wrappers through
 * their `impl` fields, and `findVargs` builds on it to pull the trailing varargs out of an
 * `AppVargs` application.
 */
package dc10.scalaq

import dc10.scala.Symbol.Term.{TypeLevel, ValueLevel}

extension [T, Z](t: TypeLevel[T, Z])
  /**
   * Most cases pass the node's own dependant through `f` and leave other fields unchanged. Only
   * `App2T`, `App3` and `UserDefinedType` also recurse into their nested type arguments, so
   * changing a dependant inside, say, an `App1` argument needs a separate call on that argument.
   */
  def manageDep[ZZ](f: ValueLevel[Z, Any] => ValueLevel[ZZ, Any]): TypeLevel[T, ZZ] =
    t match
      case TypeLevel.App.App1(underlying, f1, a, dependant) => TypeLevel.App.App1(underlying, f1, a, f(dependant))
      case TypeLevel.App.App2(underlying, f2, a, a1, dependant) => TypeLevel.App.App2(underlying, f2, a, a1, f(dependant))
      // The argument `a`, `a1` and `b` fields are rewritten with the same `f`, so the whole tree
      // ends up with the new parameter `ZZ`. The function `f2` is kept as it is.
      case TypeLevel.App.App2T(underlying, f2, a, a1, b, dependant) => TypeLevel.App.App2T(underlying, f2, a.manageDep(f), a1.manageDep(f), b.manageDep(f), f(dependant))
      // Unlike the other `App` cases, the applied function `f3` is also recursed into here.
      case TypeLevel.App.App3(underlying, f3, a, a1, a2, dependant) => TypeLevel.App.App3(underlying, f3.manageDep(f), a.manageDep(f), a1.manageDep(f), a2.manageDep(f), f(dependant))
      case TypeLevel.App.Infix(underlying, f2, a, a1, dependant) => TypeLevel.App.Infix(underlying, f2, a, a1, f(dependant))
      case TypeLevel.App.InfixPi(underlying, f2, a, a1, dependant) => TypeLevel.App.InfixPi(underlying, f2, a, a1, f(dependant))
      case TypeLevel.Lam.Function1Type(underlying, dependant) => TypeLevel.Lam.Function1Type(underlying, f(dependant))
      case TypeLevel.Lam.Function2Type(underlying, dependant) => TypeLevel.Lam.Function2Type(underlying, f(dependant))
      case TypeLevel.Var.BooleanType(underlying, dependant) => TypeLevel.Var.BooleanType(underlying, f(dependant))
      case TypeLevel.Var.IntType(underlying, dependant) => TypeLevel.Var.IntType(underlying, f(dependant))
      case TypeLevel.Var.StringType(underlying, dependant) => TypeLevel.Var.StringType(underlying, f(dependant))
      // `UnitType` carries no dependant, so `f` is never called. The node is rebuilt only so its
      // type parameter becomes `ZZ`.
      case TypeLevel.Var.UnitType(underlying) => TypeLevel.Var.UnitType(underlying)
      case TypeLevel.Var.ListType(underlying, dependant) => TypeLevel.Var.ListType(underlying, f(dependant))
      case TypeLevel.Var.OptionType(underlying, dependant) => TypeLevel.Var.OptionType(underlying, f(dependant))
      case TypeLevel.Var.SomeType(underlying, dependant) => TypeLevel.Var.SomeType(underlying, f(dependant))
      case TypeLevel.Var.TupleType(underlying, dependant) => TypeLevel.Var.TupleType(underlying, f(dependant))
      // A missing `impl` stays `None`. A present one is rewritten recursively before the node's
      // own dependant.
      case TypeLevel.Var.UserDefinedType(underlying, nme, impl, dependant) => TypeLevel.Var.UserDefinedType(underlying, nme, impl.map(_.manageDep(f)), f(dependant))


extension [T, Z](v: ValueLevel[T, Z])
  /**
   * Each node's dependant goes through a recursive `manageDep` rather than a direct `f`. The
   * recursion stops at whichever `manageDep` that field's type resolves to.
   */
  private[scalaq] def manageDep[ZZ](f: ValueLevel[Z, Any] => ValueLevel[ZZ, Any]): ValueLevel[T, ZZ] =
    v match
      case ValueLevel.App.App1(underlying, fun, a, dependant) => ValueLevel.App.App1(underlying, fun.manageDep(f), a.manageDep(f), dependant.manageDep(f))
      case ValueLevel.App.AppCtor1(underlying, tpe, a) => ValueLevel.App.AppCtor1(underlying, tpe.manageDep(f), a.manageDep(f))
      // Only `tpe` is rewritten here. `f1`, `a1` and `a` are kept as they are.
      case ValueLevel.App.AppCtor2(underlying, f1, tpe, a1, a) => ValueLevel.App.AppCtor2(underlying, f1, tpe.manageDep(f), a1, a)
      case ValueLevel.App.AppPure(underlying, fun, a, dependant) => ValueLevel.App.AppPure(underlying, fun, a, dependant.manageDep(f))
      case ValueLevel.App.AppVargs(underlying, fun, a, as*) => ValueLevel.App.AppVargs(underlying, fun.manageDep(f), a.manageDep(f), as.map(_.manageDep(f))*)
      case ValueLevel.App.Dot1(underlying, method, from, a, dependant) => ValueLevel.App.Dot1(underlying, method.manageDep(f), from.manageDep(f), a.manageDep(f), dependant.manageDep(f))
      case ValueLevel.App.Dotless(underlying, method, from, a, dependant) => ValueLevel.App.Dotless(underlying, method.manageDep(f), from.manageDep(f), a.manageDep(f), dependant.manageDep(f))
      // The same pattern applies to `ForComp`, `AppPure`, `Lam1` and `Lam2`. Only the dependant is
      // rewritten, and the bound arguments, bodies and generators are carried over unchanged.
      case ValueLevel.Blc.ForComp(underlying, as, ret, dependant) => ValueLevel.Blc.ForComp(underlying, as, ret, dependant.manageDep(f))
      case ValueLevel.Lam.Lam1(underlying, a, body, dependant) => ValueLevel.Lam.Lam1(underlying, a, body, dependant.manageDep(f))
      case ValueLevel.Lam.Lam2(underlying, a1, a2, body, dependant) => ValueLevel.Lam.Lam2(underlying, a1, a2, body, dependant.manageDep(f))
      case ValueLevel.Var.BooleanLiteral(underlying, dependant, x) => ValueLevel.Var.BooleanLiteral(underlying, dependant.manageDep(f), x)
      case ValueLevel.Var.IntLiteral(underlying, dependant, x) => ValueLevel.Var.IntLiteral(underlying, dependant.manageDep(f), x)
      case ValueLevel.Var.StringLiteral(underlying, dependant, x) => ValueLevel.Var.StringLiteral(underlying, dependant.manageDep(f), x)
      case ValueLevel.Var.UnitLiteral(underlying, dependant, x) => ValueLevel.Var.UnitLiteral(underlying, dependant.manageDep(f), x)
      case ValueLevel.Var.ListCtor(underlying, dependant) => ValueLevel.Var.ListCtor(underlying, dependant.manageDep(f))
      case ValueLevel.Var.OptionCtor(underlying, dependant) => ValueLevel.Var.OptionCtor(underlying, dependant.manageDep(f))
      case ValueLevel.Var.SomeCtor(underlying, dependant) => ValueLevel.Var.SomeCtor(underlying, dependant.manageDep(f))
      case ValueLevel.Var.TupleCtor(underlying, dependant) => ValueLevel.Var.TupleCtor(underlying, dependant.manageDep(f))
      case ValueLevel.Var.UserDefinedValue(underlying, nme, dependant, impl) => ValueLevel.Var.UserDefinedValue(underlying, nme, dependant.manageDep(f), impl.map(_.manageDep(f)))

extension [T, Z](v: ValueLevel[T, Z])
  /**
   * Returns `Some(v)` for every case except `UserDefinedValue`, which defers to its `impl`. For
   * example, `UserDefinedValue(impl = Some(UserDefinedValue(impl = Some(IntLiteral(...)))))`
   * yields `Some(IntLiteral(...))`.
   */
  private[scalaq] def findImpl: Option[ValueLevel[T, Z]] =
    v match
      case ValueLevel.App.App1(_, _, _, _) => Some(v)
      case ValueLevel.App.AppCtor1(_, _, _) => Some(v)
      case ValueLevel.App.AppCtor2(_, _, _, _, _) => Some(v)
      case ValueLevel.App.AppPure(_, _, _, _) => Some(v)
      case ValueLevel.App.AppVargs(_, _, _, _*) => Some(v)
      case ValueLevel.App.Dot1(_, _, _, _, _) => Some(v)
      case ValueLevel.App.Dotless(_, _, _, _, _) => Some(v)
      case ValueLevel.Blc.ForComp(_, _, _, _) => Some(v)
      case ValueLevel.Lam.Lam1(_, _, _, _) => Some(v)
      case ValueLevel.Lam.Lam2(_, _, _, _, _) => Some(v)
      case ValueLevel.Var.BooleanLiteral(_, _, _) => Some(v)
      case ValueLevel.Var.IntLiteral(_, _, _) => Some(v)
      case ValueLevel.Var.StringLiteral(_, _, _) => Some(v)
      case ValueLevel.Var.UnitLiteral(_, _, _) => Some(v)
      case ValueLevel.Var.ListCtor(_, _) => Some(v)
      case ValueLevel.Var.OptionCtor(_, _) => Some(v)
      case ValueLevel.Var.SomeCtor(_, _) => Some(v)
      case ValueLevel.Var.TupleCtor(_, _) => Some(v)
      // A wrapper with no `impl` ends the search with `None`. A nested wrapper repeats the lookup
      // one level down.
      case ValueLevel.Var.UserDefinedValue(_, _, _, impl) => impl.fold(None)(_.findImpl)

extension [T, Z](v: ValueLevel[T, Z])
  /**
   * `U` and `A` are chosen by the caller and are not checked. Because of erasure, the cast
   * succeeds at runtime whatever the elements really are, and a mismatch only fails later when an
   * element is used.
   */
  private[scalaq] def findVargs[U, A]: Option[Seq[ValueLevel[U, A]]] =
    // Returns `None` when `findImpl` finds no concrete term or when the term is not `AppVargs`.
    // The result holds only the trailing varargs, not the first argument `a`, so an `AppVargs`
    // with one argument gives `Some` of an empty sequence.
    v.findImpl.fold(None)(_ match
      case ValueLevel.App.AppVargs(_, _, _, as*) => Some(as.asInstanceOf[Seq[ValueLevel[U, A]]])
      case _ => None)
