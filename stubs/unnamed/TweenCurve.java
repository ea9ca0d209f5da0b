package unnamed;

/** Stand-in for Compose animation's TweenSpec: a duration and an easing. */
public final class TweenCurve {
    public final int durationMillis;
    public final Easing easing;

    public TweenCurve(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
