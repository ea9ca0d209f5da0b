package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public interface ValueEncoder {

    /**
     * Passes this encoder to the serializer, so the serializer chooses which encode methods run.
     */
    default void encodeSerializableValue(Serializer serializer, Object value) {
        serializer.serialize(this, value);
    }

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeElement(SerialDescriptor descriptor, int index);

    void encodeFloat(float value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeShort(short value);

    void encodeString(String value);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    ValueEncoder encodeInline(SerialDescriptor inlineDescriptor);
}
