/*
 * Implements the status queries of ScopeListener and ScopeOwner on top of two abstract hooks.
 * Status and the current value are read from the StateData returned by getHolder(), while the
 * active and ready flags come from the ActivityState returned by currentState(). isPending,
 * isClosed and isDetached still call currentState() but return false, and getOwner returns null.
 * The constructor hands DefaultState.INSTANCE to StateBase.
 */
package unnamed;

public abstract class AbstractStateHolder extends StateBase implements ScopeListener, ScopeOwner {
    public AbstractStateHolder() {
        super(DefaultState.INSTANCE);
    }

    @Override
    public final StatusCode getStatus() {
        return getHolder().status;
    }

    @Override
    public final boolean isPending() {
        currentState();
        return false;
    }

    @Override
    public final boolean isActive() {
        return currentState().active;
    }

    @Override
    public final boolean isReady() {
        return currentState().ready;
    }

    @Override
    public final boolean isClosed() {
        currentState();
        return false;
    }

    @Override
    public final boolean isDetached() {
        currentState();
        return false;
    }

    @Override
    public final Object getCurrent() {
        return getHolder().current;
    }

    @Override
    public final OwnerRef getOwner() {
        return null;
    }

    public abstract ActivityState currentState();

    public abstract StateData getHolder();
}
