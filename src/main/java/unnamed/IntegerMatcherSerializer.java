/*
 * Writes and reads IntegerMatcher as four indexed fields: minimum, maximum, include and exclude.
 * Writing emits each field by index through the encoder. Reading loops over the indices the
 * decoder returns until it gets -1, and records which fields appeared in a bit mask that is passed
 * to the IntegerMatcher constructor. The serializers for the two list fields come from
 * IntegerMatcher.childSerializers at slots 2 and 3.
 */
package unnamed;

import java.util.List;
import li.gkd.app.subscription.RawSubscription.IntegerMatcher;

public final class IntegerMatcherSerializer implements po0 {
    public static final IntegerMatcherSerializer INSTANCE = new IntegerMatcherSerializer();
    private static final b13 descriptor;

    static {
        // Element indices 0 to 3 follow this registration order, and c, a and b all rely on it.
        e52 generatedDescriptor = new e52("li.gkd.app.subscription.RawSubscription.IntegerMatcher", INSTANCE, 4);
        generatedDescriptor.l("minimum", false);
        generatedDescriptor.l("maximum", false);
        generatedDescriptor.l("include", false);
        generatedDescriptor.l("exclude", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void c(bd0 encoder, Object value) {
        IntegerMatcher integerMatcher = (IntegerMatcher) value;
        integerMatcher.getClass();
        b13 serialDescriptor = descriptor;
        fy output = encoder.b(serialDescriptor);
        pc1[] serializers = IntegerMatcher.childSerializers;
        zv0 intSerializer = zv0.a;
        output.u(serialDescriptor, 0, intSerializer, integerMatcher.minimum);
        output.u(serialDescriptor, 1, intSerializer, integerMatcher.maximum);
        output.u(serialDescriptor, 2, (i61) serializers[2].getValue(), integerMatcher.include);
        output.u(serialDescriptor, 3, (i61) serializers[3].getValue(), integerMatcher.exclude);
        output.a(serialDescriptor);
    }

    @Override
    public final b13 d() {
        return descriptor;
    }

    @Override
    public final Object a(m20 decoder) {
        b13 serialDescriptor = descriptor;
        ey input = decoder.b(serialDescriptor);
        pc1[] serializers = IntegerMatcher.childSerializers;
        boolean reading = true;
        // Bit i is set when field i is read. For example, input with only minimum and exclude
        // gives mask 1|8 = 9, and the fields that were not seen stay null.
        int mask = 0;
        Integer minimum = null;
        Integer maximum = null;
        List include = null;
        List exclude = null;
        while (reading) {
            int j = input.j(serialDescriptor);
            switch (j) {
                // A -1 from j ends the loop. Fields may arrive in any order, and a repeated index
                // passes the earlier value back into i.
                case -1:
                    reading = false;
                    break;
                case 0:
                    minimum = (Integer) input.i(serialDescriptor, 0, zv0.a, minimum);
                    mask |= 1;
                    break;
                case 1:
                    maximum = (Integer) input.i(serialDescriptor, 1, zv0.a, maximum);
                    mask |= 2;
                    break;
                case 2:
                    include = (List) input.i(serialDescriptor, 2, (i61) serializers[2].getValue(), include);
                    mask |= 4;
                    break;
                case 3:
                    exclude = (List) input.i(serialDescriptor, 3, (i61) serializers[3].getValue(), exclude);
                    mask |= 8;
                    break;
                // An index outside 0..3 goes to Checks.unknownField, and null is returned only if
                // that call comes back.
                default:
                    Checks.unknownField(j);
                    return null;
            }
        }
        input.a(serialDescriptor);
        return new IntegerMatcher(mask, minimum, maximum, include, exclude);
    }

    /**
     * Returns the per-field serializers in index order, each wrapped by ki3.N.
     */
    @Override
    public final i61[] b() {
        pc1[] serializers = IntegerMatcher.childSerializers;
        zv0 intSerializer = zv0.a;
        return new i61[]{ki3.N(intSerializer), ki3.N(intSerializer), ki3.N((i61) serializers[2].getValue()), ki3.N((i61) serializers[3].getValue())};
    }
}
