package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/**
 * Stand-in for kotlinx.serialization.internal.PrimitiveArraySerializer: the real array descriptor
 * of the element serializer ("kotlin.DoubleArray") and the steps that each primitive array
 * serializer fills in.
 */
public abstract class PrimitiveArrayCodec {
    public final SerialDescriptor descriptor;

    public PrimitiveArrayCodec(ElementCodec elementCodec) {
        this.descriptor = new PrimitiveArrayDescriptor(elementCodec.getDescriptor());
    }

    public abstract int getSize(Object array);

    public abstract void readElement(StructureDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    public abstract void writeContent(StructureEncoder encoder, Object array, int size);
}
