package unnamed;

/**
 * Stands in for kotlinx-serialization's kotlinx.serialization.internal.PrimitiveArraySerializer:
 * the element serializer's array descriptor ("kotlin.DoubleArray") and the steps that each
 * primitive array serializer fills in.
 */
public abstract class PrimitiveArrayCodec {
    public final SerialDescriptor descriptor;

    public PrimitiveArrayCodec(ElementCodec elementCodec) {
        this.descriptor = new PrimitiveDescriptor(elementCodec.getDescriptor().getSerialName() + "Array", null);
    }

    public abstract int getSize(Object array);

    public abstract void readElement(StructureDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    public abstract void writeContent(StructureEncoder encoder, Object array, int size);
}
