package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is TaskContinuation: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface TaskSuspendAdapter {
    Object invoke(Object argument, CoroutineContinuation continuation);
}
