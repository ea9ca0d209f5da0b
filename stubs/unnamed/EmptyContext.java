package unnamed;

/** Stand-in for kotlin.coroutines.EmptyCoroutineContext, the context with nothing in it. */
public final class EmptyContext implements SuspendStateBase {
    public static final EmptyContext instance = new EmptyContext();

    /** The same context under the name CoroutineTask reads. */
    public static final EmptyContext INSTANCE = instance;

    private EmptyContext() {
    }
}
