package unnamed;

/** Stand-in for the Compose node that ActionBinder's kind 4 keeps its interaction flags in (focus 1, hover 2, press 4). */
public final class Tracker {
    public final Flags flags = new Flags();

    /** Set once the node is disposed; its interactions then count for nothing. */
    public boolean disposed;

    /** The interactions in progress. */
    public int count;

    /** Clears the flags of a disposed node. */
    public void update() {
        if (disposed || count == 0) {
            flags.update(0);
        }
    }

    /** The node's int state of flags. */
    public static final class Flags {
        public int value;

        public void update(int value) {
            this.value = value;
        }
    }
}
