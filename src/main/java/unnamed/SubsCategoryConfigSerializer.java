/*
 * Serializes and deserializes SubsCategoryConfig as a three-element structure: a nullable Boolean
 * enable, a long subsId and an int categoryKey at indices 0, 1 and 2. The descriptor built once in
 * the static block fixes those indices, and deserialize, serialize and childSerializers must all
 * follow that same order. Only enable is marked optional.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import li.gkd.db.SubsCategoryConfig;

public final class SubsCategoryConfigSerializer implements GeneratedModelSerializer {
    public static final SubsCategoryConfigSerializer INSTANCE = new SubsCategoryConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The final argument 3 is the element count, which must match the number of addElement
        // calls that follow in index order.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("li.gkd.db.SubsCategoryConfig", INSTANCE, 3);
        generatedDescriptor.addElement("enable", true);
        generatedDescriptor.addElement("subsId", false);
        generatedDescriptor.addElement("categoryKey", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder structure = decoder.beginStructure(serialDescriptor);
        // Start values for fields absent from the input; which fields were actually read is
        // tracked only by seenMask.
        int categoryKey = 0;
        int seenMask = 0;
        Boolean enable = null;
        long subsId = 0;
        boolean running = true;
        while (running) {
            int elementIndex = structure.decodeElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements; until then indices are
            // handled as they arrive, so input may give elements in any order.
            if (elementIndex == -1) {
                running = false;
            } else if (elementIndex == 0) {
                enable = (Boolean) structure.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, enable);
                // seenMask records which elements were read, one bit per index; e.g. reading only
                // subsId and categoryKey gives 2|4 = 6, and the constructor receives this mask.
                seenMask |= 1;
            } else if (elementIndex == 1) {
                subsId = structure.decodeLongElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index outside 0..2 goes to throwUnknownIndex; the return null is reached
                // only if that call returns.
                if (elementIndex != 2) {
                    Logger.throwUnknownIndex(elementIndex);
                    return null;
                }
                categoryKey = structure.decodeIntElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        structure.endStructure(serialDescriptor);
        return new SubsCategoryConfig(seenMask, enable, subsId, categoryKey);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        SubsCategoryConfig subsCategoryConfig = (SubsCategoryConfig) value;
        // getClass() forces a NullPointerException on a null value before any encoding starts.
        subsCategoryConfig.getClass();
        Boolean enable = subsCategoryConfig.enable;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // enable is written when it is non-null, or when it is null only if the format asks for
        // defaults; subsId and categoryKey are always written.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || enable != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, enable);
        }
        structure.encodeLongElement(serialDescriptor, 1, subsCategoryConfig.subsId);
        structure.encodeIntElement(serialDescriptor, 2, subsCategoryConfig.categoryKey);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
