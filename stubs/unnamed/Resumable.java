package unnamed;

/** Stand-in for kotlin.coroutines.Continuation with its context. */
public interface Resumable extends CoroutineContinuation {
    SuspendStateBase context();
}
