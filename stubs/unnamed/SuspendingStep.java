package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is SuspendedErrorState: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface SuspendingStep {
    Object handle(Object first, Object second, CoroutineContinuation continuation);
}
