package unnamed;

/**
 * Stand-in for kotlinx.serialization.KSerializer as the code names it: the real interface, whose
 * deserialize takes the code's Decoder and serialize the code's ValueEncoder.
 */
public interface KSerializer extends kotlinx.serialization.KSerializer<Object>, Serializer {
    Object deserialize(Decoder decoder);

    @Override
    default Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return deserialize(new Decoder(decoder));
    }
}
