package unnamed;

/** Stand-in for the setting that SlideAnimationCoroutine reads: enabled makes it jump instead of stepping. */
public final class RuleToggle {
    public boolean enabled;

    public RuleToggle(boolean enabled) {
        this.enabled = enabled;
    }
}
