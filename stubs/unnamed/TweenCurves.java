package unnamed;

/** Stand-in for Compose animation's default tween(): 300 ms. */
public final class TweenCurves {
    public static final TweenCurve normal = new TweenCurve(300, Easings.standard);

    private TweenCurves() {
    }
}
