package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt as the code calls it. */
public final class BuiltinSerializers {
    private BuiltinSerializers() {
    }

    /** The real nullable wrapper of a serializer. */
    public static KSerializer nullable(kotlinx.serialization.KSerializer<?> serializer) {
        return new SerializerAdapter(BuiltinSerializersKt.getNullable(serializer));
    }
}
