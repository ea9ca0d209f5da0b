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
}
