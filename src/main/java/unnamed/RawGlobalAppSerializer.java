/*
 * Converts RawGlobalApp to and from kotlinx.serialization formats as a six-field structure. The
 * static descriptor fixes the field order: id, enable, activityIds, excludeActivityIds,
 * versionCode and versionName. deserialize, serialize and childSerializers all rely on that order,
 * so any change to the descriptor must be mirrored in all three. Field 0 is a plain string; the
 * other five are nullable, and the two list fields take their serializers from slots 2 and 3 of
 * RawGlobalApp.lazySerializers. deserialize records which fields arrived in a bit mask and hands
 * it to the RawGlobalApp constructor along with the values.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import li.gkd.app.subscription.RawSubscription.IntegerMatcher;
import li.gkd.app.subscription.RawSubscription.RawGlobalApp;
import li.gkd.app.subscription.RawSubscription.StringMatcher;

public final class RawGlobalAppSerializer implements GeneratedModelSerializer {
    public static final RawGlobalAppSerializer INSTANCE = new RawGlobalAppSerializer();
    private static final SerialDescriptor DESCRIPTOR;

    static {
        // The count 6 must equal the number of addElement calls below.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor(
                "li.gkd.app.subscription.RawSubscription.RawGlobalApp", INSTANCE, 6);
        // Element indices follow call order, id at 0 through versionName at 5, and these are the
        // indices used by the switch in deserialize and by every encode call in serialize.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("enable", false);
        generatedDescriptor.addElement("activityIds", false);
        generatedDescriptor.addElement("excludeActivityIds", false);
        generatedDescriptor.addElement("versionCode", false);
        generatedDescriptor.addElement("versionName", false);
        DESCRIPTOR = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DESCRIPTOR;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        // Only slots 2 and 3 are read, for the activityIds and excludeActivityIds list
        // serializers.
        LazySerializer[] childSerializers = RawGlobalApp.lazySerializers;
        boolean running = true;
        // Bit i is set when element i is decoded; input carrying only id and versionCode ends with
        // 1 | 16 = 17.
        int seenMask = 0;
        // Fields absent from the input stay null.
        String id = null;
        Boolean enable = null;
        List activityIds = null;
        List excludeActivityIds = null;
        IntegerMatcher versionCode = null;
        StringMatcher versionName = null;

        while (running) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            int elementIndex = structure.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = structure.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // Passing the current value as the previous one lets a repeated key be decoded
                    // against what was already read.
                    enable = (Boolean) structure.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, enable);
                    seenMask |= 2;
                    break;
                case 2:
                    activityIds = (List) structure.decodeNullableSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), activityIds);
                    seenMask |= 4;
                    break;
                case 3:
                    excludeActivityIds = (List) structure.decodeNullableSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), excludeActivityIds);
                    seenMask |= 8;
                    break;
                case 4:
                    versionCode = (IntegerMatcher) structure.decodeNullableSerializableElement(descriptor, 4, IntegerMatcherSerializer.INSTANCE, versionCode);
                    seenMask |= 16;
                    break;
                case 5:
                    versionName = (StringMatcher) structure.decodeNullableSerializableElement(descriptor, 5, StringMatcherSerializer.INSTANCE, versionName);
                    seenMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 is passed to Logger.unknownIndex, and this path
                    // skips endStructure.
                    Logger.unknownIndex(elementIndex);
                    return null;
            }
        }
        // Reached only after the -1 case, closing the structure opened above.
        structure.endStructure(descriptor);
        // The seen mask goes first, ahead of the six values in descriptor order.
        return new RawGlobalApp(seenMask, id, enable, activityIds, excludeActivityIds, versionCode, versionName);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazySerializer[] childSerializers = RawGlobalApp.lazySerializers;
        // Every field but id is wrapped as nullable, matching the nullable encode and decode
        // calls.
        KSerializer enableSerializer = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
        KSerializer activityIdsSerializer = BuiltinSerializers.nullable((KSerializer) childSerializers[2].getValue());
        KSerializer excludeActivityIdsSerializer = BuiltinSerializers.nullable((KSerializer) childSerializers[3].getValue());
        KSerializer versionCodeSerializer = BuiltinSerializers.nullable(IntegerMatcherSerializer.INSTANCE);
        KSerializer versionNameSerializer = BuiltinSerializers.nullable(StringMatcherSerializer.INSTANCE);
        // Array order is the descriptor order, so position i serializes element i.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                enableSerializer,
                activityIdsSerializer,
                excludeActivityIdsSerializer,
                versionCodeSerializer,
                versionNameSerializer
        };
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        RawGlobalApp value = (RawGlobalApp) obj;
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        LazySerializer[] childSerializers = RawGlobalApp.lazySerializers;
        // id is written unconditionally as a string, while the five calls after it accept null
        // values.
        structure.encodeStringElement(descriptor, 0, value.id);
        structure.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, value.enable);
        structure.encodeNullableSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), value.activityIds);
        structure.encodeNullableSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), value.excludeActivityIds);
        structure.encodeNullableSerializableElement(descriptor, 4, IntegerMatcherSerializer.INSTANCE, value.versionCode);
        structure.encodeNullableSerializableElement(descriptor, 5, StringMatcherSerializer.INSTANCE, value.versionName);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static descriptor instance is shared by all three operations.
        return DESCRIPTOR;
    }
}
