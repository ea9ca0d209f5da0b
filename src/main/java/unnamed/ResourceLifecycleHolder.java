/*
 * Gets an Action from context by CoroutineBridge.KEY on acquire and runs it once on release.
 * release then clears it, so a later release does nothing until the next acquire, and pause does
 * nothing.
 */
package unnamed;

public final class ResourceLifecycleHolder implements ResourceObserver {
    public Action resource;
    public final ValueTransformer context;

    public ResourceLifecycleHolder(ValueTransformer context) {
        this.context = context;
    }

    @Override
    public final void acquire() {
        this.resource = (Action) this.context.transform(CoroutineBridge.KEY);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void release() {
        Action helper = this.resource;
        if (helper != null) {
            helper.execute();
        }
        this.resource = null;
    }
}
