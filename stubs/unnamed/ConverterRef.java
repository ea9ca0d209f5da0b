package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is SuspendedCallState: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface ConverterRef {
    Object call(Object first, Object second, boolean flag, CoroutineContinuation continuation);
}
