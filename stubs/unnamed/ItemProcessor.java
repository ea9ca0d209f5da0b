package unnamed;

/**
 * Stands in for the unknown owner of the suspend function whose frame is ProcessorContinuation: only the
 * member that the frame re-enters on resume, which returns the result or COROUTINE_SUSPENDED.
 */
public interface ItemProcessor {
    Object process(Emitter collector, CoroutineContinuation continuation);
}
