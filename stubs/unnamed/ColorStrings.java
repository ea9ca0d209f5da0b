package unnamed;

/** Stand-in for Compose's Color.toString: the sRGB components of a packed colour, each from 0 to 1. */
public final class ColorStrings {
    private ColorStrings() {
    }

    public static String describe(long color) {
        int argb = MathUtils2.toArgb(color);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", "
                + (argb & 0xFF) / 255f + ", " + ((argb >>> 24) & 0xFF) / 255f + ", sRGB)";
    }
}
