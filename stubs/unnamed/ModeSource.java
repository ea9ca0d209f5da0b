package unnamed;

/** Stand-in for the scope (a scroll or drag scope) that SlideAnimationCoroutine runs in and moves through its ActionDriver. */
public interface ModeSource {
}
