package unnamed;

/** Stand-in for kotlin.coroutines.Continuation: resumeWith gets the result, or a ResultFailure. */
public interface CoroutineContinuation {
    void resumeWith(Object result);
}
