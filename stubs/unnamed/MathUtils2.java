package unnamed;

/** Stand-in for Compose's Color.toArgb: a colour packed as Compose does for sRGB keeps its ARGB int in the high 32 bits. */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
