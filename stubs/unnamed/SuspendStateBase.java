package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext as a Resumable's context. */
public interface SuspendStateBase {
}
