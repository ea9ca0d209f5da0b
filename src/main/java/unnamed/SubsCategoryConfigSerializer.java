package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import li.gkd.db.SubsCategoryConfig;

public final class SubsCategoryConfigSerializer implements GeneratedModelSerializer {
    public static final SubsCategoryConfigSerializer INSTANCE = new SubsCategoryConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement fixes indices 0, 1 and 2 used below; only enable is added with
        // the true flag.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("li.gkd.db.SubsCategoryConfig", INSTANCE, 3);
        generatedDescriptor.addElement("enable", true);
        generatedDescriptor.addElement("subsId", false);
        generatedDescriptor.addElement("categoryKey", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int i = 0;
        int i2 = 0;
        Boolean obj = null;
        long j = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means the structure has no more elements.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                obj = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, obj);
                // i2 records which elements were read, one bit per index; e.g. reading only subsId
                // and categoryKey gives 2|4 = 6, and the constructor receives this mask.
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                j = beginStructure.decodeLongElement(serialDescriptor, 1);
                i2 |= 2;
            } else {
                // Any index other than 0 to 2 is rejected.
                if (decodeElementIndex != 2) {
                    Logger.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
                i = beginStructure.decodeIntElement(serialDescriptor, 2);
                i2 |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SubsCategoryConfig(i2, obj, j, i);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SubsCategoryConfig subsCategoryConfig = (SubsCategoryConfig) obj;
        // getClass() here acts only as a null check on the value.
        subsCategoryConfig.getClass();
        Boolean bool = subsCategoryConfig.enable;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null enable is left out unless the encoder asks for defaults, so absence and null
        // round-trip the same way.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || bool != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
        }
        beginStructure.encodeLongElement(serialDescriptor, 1, subsCategoryConfig.subsId);
        beginStructure.encodeIntElement(serialDescriptor, 2, subsCategoryConfig.categoryKey);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
