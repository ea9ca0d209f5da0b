/*
 * Converts a swipe argument to and from kotlinx.serialization's structured form, using three
 * elements: a required start Position, a nullable end Position and a long duration. The static
 * descriptor names the elements, childSerializers supplies their serializers, and serialize and
 * deserialize address them by the same indices. Decoding accepts the elements in any order. It
 * passes a bit mask of the elements it saw to the SwipeArgument constructor along with their
 * values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import li.gkd.app.subscription.RawSubscription.Position;
import li.gkd.app.subscription.RawSubscription.SwipeArgument;

public final class SwipeArgSerializer implements GeneratedSerializer<Object> {
    /**
     * INSTANCE is declared before the static block, so it already holds a value when the
     * descriptor is built from it.
     */
    public static final SwipeArgSerializer INSTANCE = new SwipeArgSerializer();
    /**
     * Elements are declared in index order: 0 start, 1 end, 2 duration. Indices in deserialize() and
     * serialize() must match this order.
     */
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor genPlugin = new GeneratedDescriptor("li.gkd.app.subscription.RawSubscription.SwipeArg", INSTANCE, 3);
        genPlugin.declareElement("start", false);
        genPlugin.declareElement("end", false);
        genPlugin.declareElement("duration", false);
        descriptor = genPlugin;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        PositionSerializer xpoint = PositionSerializer.INSTANCE;
        // Element serializers follow the same index order. end is wrapped by getNullable, to match
        // decodeNullableSerializableElement and encodeNullableSerializableElement for index 1.
        return new KSerializer<?>[]{xpoint, BuiltinSerializersKt.getNullable(xpoint), LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SwipeArgSerializer.descriptor;
        CompositeDecoder output = decoder.beginStructure(descriptor);

        int index;
        // Bit 1 marks start, bit 2 marks end and bit 4 marks duration. For example, input carrying
        // only start and duration leaves the mask at 5.
        int seenMask = 0;
        Position startPos = null;
        Position endPos = null;
        // These defaults remain for any element that never appears: null for the positions and 0
        // for the duration.
        long durationVal = 0L;
        int flag = 1;
        while (flag != 0) {
            // -1 ends the loop. Any index other than 0 to 2 is logged and null is returned without
            // calling endStructure.
            index = output.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            durationVal = output.decodeLongElement(descriptor, 2);
                            seenMask |= 4;
                        } else {
                            Logger.unknownFieldIndex(index);
                            return null;
                        }
                    } else {
                        // The value decoded so far is passed as the previous value. A repeated
                        // index decodes again, and the last result is kept.
                        endPos = (Position) output.decodeNullableSerializableElement(descriptor, 1, PositionSerializer.INSTANCE, endPos);
                        seenMask |= 2;
                    }
                } else {
                    startPos = (Position) output.decodeSerializableElement(descriptor, 0, PositionSerializer.INSTANCE, startPos);
                    seenMask |= 1;
                }
            } else {
                flag = 0;
            }
        }

        // This is reached only when the loop ends on -1.
        output.endStructure(descriptor);
        // For input with only start and duration, this gets mask 5, the start position, a null end
        // and the decoded duration.
        return new SwipeArgument(seenMask, startPos, endPos, durationVal);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws a ClassCastException for any object that is not a SwipeArgument.
        SwipeArgument out = (SwipeArgument) obj;
        SerialDescriptor descriptor = SwipeArgSerializer.descriptor;
        CompositeEncoder value = encoder.beginStructure(descriptor);
        PositionSerializer xvar = PositionSerializer.INSTANCE;
        // All three elements are always written, in index order, whatever their values.
        value.encodeSerializableElement(descriptor, 0, xvar, out.start);
        // end goes through the nullable path, so a null end is written rather than skipped.
        value.encodeNullableSerializableElement(descriptor, 1, xvar, out.end);
        value.encodeLongElement(descriptor, 2, out.duration);
        value.endStructure(descriptor);
    }
}
