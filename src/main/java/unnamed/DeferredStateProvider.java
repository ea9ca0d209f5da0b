package unnamed;
// Placeholder for the first commit's DeferredStateProvider (pending/), which issue 7 brings back.
public final class DeferredStateProvider implements Initializer {
    public final byte tag;
    public DeferredStateProvider(byte tag) { this.tag = tag; }
    @Override public Object get() { return kotlin.Unit.INSTANCE; }
}
