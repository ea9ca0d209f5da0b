package unnamed;

/**
 * Stand-in for Compose's Constraints factory with defaults. Here constraints pack the largest width
 * in the high 32 bits and the largest height in the low 32 bits (Integer.MAX_VALUE: no bound); the
 * smallest are 0. Bit 1 of defaults leaves the width unbounded, bit 3 the height.
 */
public final class ConstraintsUtils {
    public static final int INFINITY = Integer.MAX_VALUE;

    private ConstraintsUtils() {
    }

    public static long constraintsOf(int maxWidth, int maxHeight, int defaults) {
        long width = (defaults & 2) != 0 ? INFINITY : maxWidth;
        long height = (defaults & 8) != 0 ? INFINITY : maxHeight;
        return (width << 32) | (height & 0xFFFFFFFFL);
    }
}
