package unnamed;

/** Stand-in for a library interface of state holders: what phase the holder is in. */
public interface ScopeListener {
    boolean isPending();

    boolean isActive();

    boolean isReady();

    boolean isClosed();

    boolean isDetached();
}
