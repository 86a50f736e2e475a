// Stand-in for the dc10.scala terms, which are not served here: the cases that dc10.scalaq uses, data only.
package dc10.scala

object Symbol:
  object Term:

    sealed trait TypeLevel[+T, +Z]
    object TypeLevel:
      enum App[+T, +Z] extends TypeLevel[T, Z]:
        case App1(underlying: String, f1: TypeLevel[?, ?], a: TypeLevel[?, ?], dependant: ValueLevel[Z, Any])
        case App2(underlying: String, f2: TypeLevel[?, ?], a: TypeLevel[?, ?], a1: TypeLevel[?, ?], dependant: ValueLevel[Z, Any])
        case App2T(underlying: String, f2: TypeLevel[?, ?], a: TypeLevel[?, Z], a1: TypeLevel[?, Z], b: TypeLevel[?, Z], dependant: ValueLevel[Z, Any])
        case App3(underlying: String, f3: TypeLevel[?, Z], a: TypeLevel[?, Z], a1: TypeLevel[?, Z], a2: TypeLevel[?, Z], dependant: ValueLevel[Z, Any])
        case Infix(underlying: String, f2: TypeLevel[?, ?], a: TypeLevel[?, ?], a1: TypeLevel[?, ?], dependant: ValueLevel[Z, Any])
        case InfixPi(underlying: String, f2: TypeLevel[?, ?], a: TypeLevel[?, ?], a1: TypeLevel[?, ?], dependant: ValueLevel[Z, Any])
      enum Lam[+T, +Z] extends TypeLevel[T, Z]:
        case Function1Type(underlying: String, dependant: ValueLevel[Z, Any])
        case Function2Type(underlying: String, dependant: ValueLevel[Z, Any])
      enum Var[+T, +Z] extends TypeLevel[T, Z]:
        case BooleanType[+Z](underlying: String, dependant: ValueLevel[Z, Any]) extends Var[Boolean, Z]
        case IntType[+Z](underlying: String, dependant: ValueLevel[Z, Any]) extends Var[Int, Z]
        case StringType[+Z](underlying: String, dependant: ValueLevel[Z, Any]) extends Var[String, Z]
        case UnitType(underlying: String) extends Var[Unit, Nothing]
        case ListType(underlying: String, dependant: ValueLevel[Z, Any])
        case OptionType(underlying: String, dependant: ValueLevel[Z, Any])
        case SomeType(underlying: String, dependant: ValueLevel[Z, Any])
        case TupleType(underlying: String, dependant: ValueLevel[Z, Any])
        case UserDefinedType(underlying: String, nme: String, impl: Option[TypeLevel[T, Z]], dependant: ValueLevel[Z, Any])

    sealed trait ValueLevel[+T, +Z]
    object ValueLevel:
      enum App[+T, +Z] extends ValueLevel[T, Z]:
        case App1(underlying: String, fun: ValueLevel[?, Z], a: ValueLevel[?, Z], dependant: TypeLevel[T, Z])
        case AppCtor1(underlying: String, tpe: TypeLevel[T, Z], a: ValueLevel[?, Z])
        case AppCtor2(underlying: String, f1: ValueLevel[?, ?], tpe: TypeLevel[T, Z], a1: ValueLevel[?, ?], a: ValueLevel[?, ?])
        case AppPure(underlying: String, fun: ValueLevel[?, ?], a: ValueLevel[?, ?], dependant: TypeLevel[T, Z])
        case AppVargs(underlying: String, fun: ValueLevel[?, Z], a: TypeLevel[T, Z], as: ValueLevel[?, Z]*)
        case Dot1(underlying: String, method: ValueLevel[?, Z], from: ValueLevel[?, Z], a: ValueLevel[?, Z], dependant: TypeLevel[T, Z])
        case Dotless(underlying: String, method: ValueLevel[?, Z], from: ValueLevel[?, Z], a: ValueLevel[?, Z], dependant: TypeLevel[T, Z])
      enum Blc[+T, +Z] extends ValueLevel[T, Z]:
        case ForComp(underlying: String, as: List[ValueLevel[?, ?]], ret: ValueLevel[?, ?], dependant: TypeLevel[T, Z])
      enum Lam[+T, +Z] extends ValueLevel[T, Z]:
        case Lam1(underlying: String, a: ValueLevel[?, ?], body: ValueLevel[?, ?], dependant: TypeLevel[T, Z])
        case Lam2(underlying: String, a1: ValueLevel[?, ?], a2: ValueLevel[?, ?], body: ValueLevel[?, ?], dependant: TypeLevel[T, Z])
      enum Var[+T, +Z] extends ValueLevel[T, Z]:
        case BooleanLiteral[+Z](underlying: String, dependant: TypeLevel[Boolean, Z], x: Boolean) extends Var[Boolean, Z]
        case IntLiteral[+Z](underlying: String, dependant: TypeLevel[Int, Z], x: Int) extends Var[Int, Z]
        case StringLiteral[+Z](underlying: String, dependant: TypeLevel[String, Z], x: String) extends Var[String, Z]
        case UnitLiteral[+Z](underlying: String, dependant: TypeLevel[Unit, Z], x: Unit) extends Var[Unit, Z]
        case ListCtor(underlying: String, dependant: TypeLevel[T, Z])
        case OptionCtor(underlying: String, dependant: TypeLevel[T, Z])
        case SomeCtor(underlying: String, dependant: TypeLevel[T, Z])
        case TupleCtor(underlying: String, dependant: TypeLevel[T, Z])
        case UserDefinedValue(underlying: String, nme: String, dependant: TypeLevel[T, Z], impl: Option[ValueLevel[T, Z]])
