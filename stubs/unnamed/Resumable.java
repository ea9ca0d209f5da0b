package unnamed;

/** Stand-in for kotlin.coroutines.Continuation: its context, and resumeWith for the result or a ResultFailure. */
public interface Resumable {
    SuspendStateBase context();

    void resumeWith(Object result);
}
