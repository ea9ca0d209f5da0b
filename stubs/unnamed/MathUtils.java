package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.math and kotlin.ranges helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** kotlin.collections.MapsKt.mapCapacity: the capacity of a hash map that holds that many entries. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
