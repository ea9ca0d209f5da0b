/*
 * Serializes RawSubscription.IntegerMatcher with kotlinx.serialization as a structure of four
 * nullable elements. A single descriptor, built once in the static block, names the elements.
 * serialize writes them in index order, while deserialize reads them in whatever order the decoder
 * yields and records which ones it saw in a bitmask. childSerializers reports the same element
 * serializers. The serializers for include and exclude come lazily from
 * IntegerMatcher.childSerializers, so all three paths must use the same slots.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import li.gkd.app.subscription.RawSubscription.IntegerMatcher;

/**
 * Indices 0 to 3 (minimum, maximum, include, exclude) follow the order of the addElement() calls
 * below and must match the indices used in serialize, deserialize and childSerializers.
 */
public final class IntegerMatcherSerializer implements GeneratedSerializer<Object> {
    /**
     * Declared before the static block, so INSTANCE is already non-null when it is handed to the
     * descriptor constructor.
     */
    public static final IntegerMatcherSerializer INSTANCE = new IntegerMatcherSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 4 must equal the number of addElement calls that follow, and the second
        // argument false marks each element as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("li.gkd.app.subscription.RawSubscription.IntegerMatcher", INSTANCE, 4);
        generatedDescriptor.addElement("minimum", false);
        generatedDescriptor.addElement("maximum", false);
        generatedDescriptor.addElement("include", false);
        generatedDescriptor.addElement("exclude", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IntegerMatcher integerMatcher = (IntegerMatcher) value;
        // A null value throws NullPointerException here, before beginStructure is called.
        integerMatcher.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy<KSerializer<?>>[] serializers = IntegerMatcher.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Each element is passed to the encoder even when its value is null, because the nullable
        // element call accepts null.
        output.encodeNullableSerializableElement(serialDescriptor, 0, intSerializer, integerMatcher.minimum);
        output.encodeNullableSerializableElement(serialDescriptor, 1, intSerializer, integerMatcher.maximum);
        // include and exclude use slots 2 and 3 of IntegerMatcher.childSerializers; minimum and
        // maximum use IntSerializer.INSTANCE.
        output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), integerMatcher.include);
        output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), integerMatcher.exclude);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy<KSerializer<?>>[] serializers = IntegerMatcher.childSerializers;
        boolean reading = true;
        // Bits 1, 2, 4 and 8 record that minimum, maximum, include and exclude were read. For
        // example, input holding only maximum and exclude gives mask 10, and the fields that were
        // not read stay null.
        int mask = 0;
        Integer minimum = null;
        Integer maximum = null;
        List include = null;
        List exclude = null;
        // Reads until decodeElementIndex returns -1; a repeated field overwrites the earlier value,
        // which is passed in as the previous one.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    minimum = input.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, minimum);
                    mask |= 1;
                    break;
                case 1:
                    maximum = input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, maximum);
                    mask |= 2;
                    break;
                case 2:
                    include = (List) input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), include);
                    mask |= 4;
                    break;
                case 3:
                    exclude = (List) input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), exclude);
                    mask |= 8;
                    break;
                default:
                    // An index outside 0 to 3 returns null without calling input.endStructure.
                    Checks.unknownField(index);
                    return null;
            }
        }
        input.endStructure(serialDescriptor);
        // The presence mask is passed to the IntegerMatcher constructor first, ahead of the four
        // values.
        return new IntegerMatcher(mask, minimum, maximum, include, exclude);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        Lazy<KSerializer<?>>[] serializers = IntegerMatcher.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Every element serializer is wrapped as nullable, to match the nullable encode and decode
        // calls used for each index.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(serializers[2].getValue()), BuiltinSerializersKt.getNullable(serializers[3].getValue())};
    }
}
