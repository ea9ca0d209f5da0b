package unnamed;

/** Stand-in for kotlin.math.MathKt.roundToInt as the code names it. */
public final class MathExt {
    private MathExt() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
