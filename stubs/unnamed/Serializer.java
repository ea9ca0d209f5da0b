package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.SerializationStrategy. */
public interface Serializer {
    void serialize(ValueEncoder encoder, Object value);
}
