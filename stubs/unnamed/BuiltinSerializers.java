package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt as the code calls it, and for
 * the sealed base of JVM member signatures that StringPair extends.
 */
public abstract class BuiltinSerializers {
    protected BuiltinSerializers() {
    }

    /** The real nullable wrapper of a serializer. */
    public static KSerializer nullable(kotlinx.serialization.KSerializer<?> serializer) {
        return new SerializerAdapter(BuiltinSerializersKt.getNullable(serializer));
    }

    /** Under the same name, the toast library's defaults: its host, who shows toasts, their style and strategy. */
    public static Object host;
    public static ToastShower defaultDispatcher;
    public static Object defaultStyle;
    public static ToastStrategy defaultStrategy;
}
