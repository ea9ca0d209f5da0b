package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization.SerializationStrategy as the code names it: serialize takes
 * the code's ValueEncoder. The real library's encoders reach it wrapped in a WrappedEncoder.
 */
public interface Serializer extends SerializationStrategy<Object> {
    void serialize(ValueEncoder encoder, Object value);

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new WrappedEncoder(encoder), value);
    }
}
