/*
 * Codec for double[] values on top of the primitive-array codec base: reading appends each decoded
 * element to a growable DoubleBuilder, writing encodes the first size elements by index, and empty
 * gives a zero-length array.
 */
package unnamed;

public final class DoubleArrayCodec extends PrimitiveArrayCodec {
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DoubleCodec.INSTANCE);

    @Override
    public final int getSize(Object value) {
        double[] array = (double[]) value;
        return array.length;
    }

    @Override
    public final void readElement(StructureDecoder decoder, int index, Object value) {
        DoubleBuilder doubleBuilder = (DoubleBuilder) value;
        double element = decoder.decodeDouble(this.descriptor, index);
        // Room must be ensured before the store so position stays inside the builder's array.
        BuilderChecks.ensureRoom(doubleBuilder);
        doubleBuilder.array[doubleBuilder.position++] = element;
    }

    @Override
    public final Object toBuilder(Object value) {
        double[] array = (double[]) value;
        DoubleBuilder builder = new DoubleBuilder();
        builder.array = array;
        // The builder uses the given array as storage with position at its end, so later reads
        // append after existing elements; ensureCapacity(10) then asks for room for at least ten.
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(StructureEncoder encoder, Object value, int size) {
        double[] content = (double[]) value;
        for (int i = 0; i < size; ++i) {
            encoder.encodeDouble(this.descriptor, i, content[i]);
        }
    }

    public DoubleArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }
}
