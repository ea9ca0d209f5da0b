package unnamed

// The built-in methods of the selector language's values, as TypedValueSupplier kind
// 1 lists them: each method's owner type, name and call forms.

enum class MethodId {
    BooleanToInt, BooleanOr, BooleanAnd, BooleanNot, BooleanIfElse,
    IntToString, IntPlus, IntMinus, IntTimes, IntDiv, IntRem, IntMore, IntMoreEqual, IntLess, IntLessEqual,
    StringGet, StringAt, StringSubstring, StringToInt, StringIndexOf,
    ContextGetPrev, GlobalEqual, GlobalNotEqual,
}

/** No arguments. */
object EmptyArgList : List<ValueType> by emptyList()

/** One way to call a method: its argument types and its result type. */
data class CallSignature(val args: List<ValueType>, val result: ValueType)

/** A method of [owner] values; null [signatures] take arguments of any type (ifElse, equal). */
data class MethodInfo(val id: MethodId, val owner: ValueType, val name: String, val signatures: List<CallSignature>?) {
    /** The form the method table calls, with the mask of left-out arguments that Kotlin passes. */
    constructor(id: MethodId, owner: ValueType, name: String, signatures: List<CallSignature>?, defaults: Int) :
        this(id, owner, name, if (defaults and 8 != 0) null else signatures)
}

/** Builds the Int operator methods. */
object IntOperators {
    /** An Int method of one Int argument. */
    @JvmStatic
    fun binary(id: MethodId, name: String, result: ValueType) =
        MethodInfo(id, ValueType.Int, name, listOf(CallSignature(listOf(ValueType.Int), result)))
}
