package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is ResumerContinuation: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface Resumer {
    Object resumeFrom(Object argument, CoroutineContinuation continuation);
}
