/*
 * Serializes a swipe argument as three indexed elements: start (0), end (1) and duration (2).
 * Decoding reads elements in whatever order the decoder reports them and marks each one seen in a
 * bit mask that is passed to SwipeArgument. Encoding writes the three fields in index order, using
 * PositionSerializer for both positions.
 */
package unnamed;

import li.gkd.app.subscription.RawSubscription.Position;
import li.gkd.app.subscription.RawSubscription.SwipeArgument;

public final class SwipeArgSerializer implements po0 {
    public static final SwipeArgSerializer INSTANCE = new SwipeArgSerializer();
    private static final b13 descriptor;

    static {
        // The element declarations must stay in this order, because decoding and encoding address
        // the fields by these indices.
        GeneratedDescriptor genPlugin = new GeneratedDescriptor("li.gkd.app.subscription.RawSubscription.SwipeArg", INSTANCE, 3);
        genPlugin.declareElement("start", false);
        genPlugin.declareElement("end", false);
        genPlugin.declareElement("duration", false);
        descriptor = genPlugin;
    }

    @Override
    public final i61[] b() {
        PositionSerializer xpoint = PositionSerializer.INSTANCE;
        return new i61[]{xpoint, ki3.N(xpoint), tj1.a};
    }

    @Override
    public final Object a(m20 decoder) {
        b13 descriptor = SwipeArgSerializer.descriptor;
        StructureDecoder output = decoder.b(descriptor);

        int index;
        int seenMask = 0;
        Position startPos = null;
        Position endPos = null;
        long durationVal = 0L;
        // A nextIndex result of -1 ends the loop. Indices 0, 1 and 2 fill the matching field and
        // set bit 1, 2 or 4 of seenMask. For input that gives only start and duration, seenMask is
        // 1 | 4 = 5, endPos stays null and durationVal holds the read value; if duration is
        // missing, durationVal stays 0.
        int flag = 1;
        while (flag != 0) {
            index = output.nextIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            durationVal = output.readLong(descriptor, 2);
                            seenMask |= 4;
                        } else {
                            // An index outside 0 to 2 is reported through
                            // Logger.unknownFieldIndex, and decoding returns null without calling
                            // finish.
                            Logger.unknownFieldIndex(index);
                            return null;
                        }
                    } else {
                        endPos = (Position) output.readNullable(descriptor, 1, PositionSerializer.INSTANCE, endPos);
                        seenMask |= 2;
                    }
                } else {
                    startPos = (Position) output.readValue(descriptor, 0, PositionSerializer.INSTANCE, startPos);
                    seenMask |= 1;
                }
            } else {
                flag = 0;
            }
        }

        output.finish(descriptor);
        return new SwipeArgument(seenMask, startPos, endPos, durationVal);
    }

    @Override
    public final b13 d() {
        return descriptor;
    }

    @Override
    public final void c(bd0 encoder, Object obj) {
        SwipeArgument out = (SwipeArgument) obj;
        b13 descriptor = SwipeArgSerializer.descriptor;
        fy value = encoder.b(descriptor);
        PositionSerializer xvar = PositionSerializer.INSTANCE;
        value.s(descriptor, 0, xvar, out.start);
        value.u(descriptor, 1, xvar, out.end);
        value.k(descriptor, 2, out.duration);
        value.a(descriptor);
    }
}
