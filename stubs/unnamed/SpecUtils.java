package unnamed;

/** Stand-in for Compose animation's tween(durationMillis, easing) with its defaults mask. */
public final class SpecUtils {
    private SpecUtils() {
    }

    public static TweenCurve tween(int durationMillis, Easing easing, int defaults) {
        return new TweenCurve(durationMillis, easing);
    }
}
