package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in glue: a kotlinx.serialization Encoder seen as the code's ValueEncoder. */
public final class WrappedEncoder implements ValueEncoder {
    public final Encoder encoder;

    public WrappedEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    /** The real encoder behind a ValueEncoder. */
    public static Encoder unwrap(ValueEncoder encoder) {
        return ((WrappedEncoder) encoder).encoder;
    }

    @Override public void encodeBoolean(boolean value) { encoder.encodeBoolean(value); }
    @Override public void encodeByte(byte value) { encoder.encodeByte(value); }
    @Override public void encodeChar(char value) { encoder.encodeChar(value); }
    @Override public void encodeDouble(double value) { encoder.encodeDouble(value); }
    @Override public void encodeFloat(float value) { encoder.encodeFloat(value); }
    @Override public void encodeInt(int value) { encoder.encodeInt(value); }
    @Override public void encodeLong(long value) { encoder.encodeLong(value); }
    @Override public void encodeNull() { encoder.encodeNull(); }
    @Override public void encodeShort(short value) { encoder.encodeShort(value); }
    @Override public void encodeString(String value) { encoder.encodeString(value); }

    /**
     * Only a kotlinx.serialization AbstractEncoder gets this call, and the Boolean that
     * AbstractEncoder.encodeElement returns is dropped; for any other Encoder the call does
     * nothing.
     */
    @Override
    public void encodeElement(SerialDescriptor descriptor, int index) {
        if (encoder instanceof AbstractEncoder) {
            ((AbstractEncoder) encoder).encodeElement(descriptor, index);
        }
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return encoder.beginStructure(descriptor);
    }

    @Override
    public ValueEncoder encodeInline(SerialDescriptor inlineDescriptor) {
        return new WrappedEncoder(encoder.encodeInline(inlineDescriptor));
    }
}
