package unnamed;

/** Stand-in for Compose animation's easing constants; both are linear here. */
public final class Easings {
    public static final Easing standard = fraction -> fraction;
    public static final Easing DEFAULT_EASING = standard;

    private Easings() {
    }
}
