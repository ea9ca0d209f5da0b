package unnamed;

/**
 * Stand-in for the recycled state of a pooled Room connection: current() reads it; and (the same
 * name in SwitchSupplier) for a field reference's binding.
 */
public final class RecycleFlag extends BindingBase {
    private volatile boolean recycled;

    public RecycleFlag() {
        super(null, null);
    }

    public RecycleFlag(Object payload, String signature) {
        super(payload, signature);
    }

    public Object current() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
    }
}
