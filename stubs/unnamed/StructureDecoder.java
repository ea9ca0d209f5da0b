package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.encoding.CompositeDecoder (decodeDoubleElement). */
public interface StructureDecoder {
    double decodeDouble(SerialDescriptor descriptor, int index);
}
