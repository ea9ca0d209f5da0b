package unnamed;

/** Stand-in for the target that SlideAnimationCoroutine hands to its ActionDriver. */
public interface TargetState {
}
