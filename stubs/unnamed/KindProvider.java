package unnamed;

/**
 * Stands in for kotlin-stdlib's kotlin.jvm.internal.FunctionBase: getKind is its arity, handed on
 * as getArity so that Kotlin's lambda rendering reads it.
 */
public interface KindProvider extends kotlin.jvm.internal.FunctionBase<Object> {
    int getKind();

    @Override
    default int getArity() {
        return getKind();
    }
}
