package unnamed;

/** Stand-in for kotlin.coroutines.Continuation with its context. */
public interface Resumable extends CoroutineContinuation {
    SuspendStateBase context();

    /** Kotlin's Continuation.resume: resumeWith a value. */
    default void resume(Object value) {
        resumeWith(value);
    }
}
