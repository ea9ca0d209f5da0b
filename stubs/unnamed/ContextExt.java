package unnamed;

/** Stand-in for kotlin.ranges.RangesKt.coerceIn as the code names it. */
public final class ContextExt {
    private ContextExt() {
    }

    public static float clampTo(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int clampTo(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
