package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.encoding.CompositeEncoder (encodeDoubleElement). */
public interface StructureEncoder {
    void encodeDouble(SerialDescriptor descriptor, int index, double value);
}
