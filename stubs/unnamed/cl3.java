package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is ResumableContinuation2: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface cl3 {
    Object a(Object argument, CoroutineContinuation continuation);
}
