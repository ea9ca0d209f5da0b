package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization's NullableSerializer: the real nullable form of a serializer. */
public final class SerializerWrapper extends SerializerAdapter {
    public SerializerWrapper(kotlinx.serialization.KSerializer<?> serializer) {
        super(BuiltinSerializersKt.getNullable(serializer));
    }
}
