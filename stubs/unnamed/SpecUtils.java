package unnamed;

/** Stand-in for Compose animation's tween(durationMillis, easing) with its defaults mask. */
public final class SpecUtils {
    private SpecUtils() {
    }

    /** kotlin.time's toDuration, in milliseconds. */
    public static long toDuration(int value, DurationUnitKind unit) {
        return unit == DurationUnitKind.SECONDS ? value * 1000L : value;
    }

    public static TweenCurve tween(int durationMillis, Easing easing, int defaults) {
        return new TweenCurve(durationMillis, easing);
    }
}
