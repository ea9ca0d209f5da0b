package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is TimedResumeContinuation: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface TimedCall {
    Object invoke(long time, CoroutineContinuation continuation, Object first, Object second);
}
