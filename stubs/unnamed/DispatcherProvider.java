package unnamed;

/** Stand-in for Compose's pair-of-dp factory (as DpSize): two floats packed in a long, the first in the high 32 bits. */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    public static long sizeOf(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
