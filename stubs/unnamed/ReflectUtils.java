package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the helpers kotlin-reflect's callables use: lazy values and raw classes of types. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static LazyValue lazy(LazyMode mode, Function0 initializer) {
        return MathUtils2.lazy(mode, initializer);
    }

    /** The class of a type, as a Kotlin class. */
    public static ClassInfo rawClassOf(ReturnType type) {
        return ClassLookup.INSTANCE.classFor(type.jClass);
    }
}
