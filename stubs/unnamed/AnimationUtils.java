package unnamed;

/** Stand-in for Compose animation's AnimationState.copy(value = ...). */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static AnimatedValue withValue(AnimatedValue state, float value) {
        // The state argument is ignored here, unlike Compose's copy, which keeps the original's
        // velocity and timing.
        return new AnimatedValue(value);
    }
}
