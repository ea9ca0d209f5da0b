package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.KSerializer: writes and reads one kind of value. */
public interface KSerializer extends Serializer {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
