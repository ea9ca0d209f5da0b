package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in glue: a real kotlinx.serialization serializer typed as the code's KSerializer. */
public class SerializerAdapter implements KSerializer {
    public final kotlinx.serialization.KSerializer<Object> serializer;

    @SuppressWarnings("unchecked")
    public SerializerAdapter(kotlinx.serialization.KSerializer<?> serializer) {
        this.serializer = (kotlinx.serialization.KSerializer<Object>) serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder.decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        serializer.serialize(WrappedEncoder.unwrap(encoder), value);
    }
}
