package unnamed;

/** Stand-in for the recycled state of a pooled Room connection: current() reads it. */
public final class RecycleFlag {
    private volatile boolean recycled;

    public Object current() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
    }
}
