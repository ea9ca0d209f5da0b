package unnamed;

/** Stand-in for Compose UI's node interface that is told the node's new size (packed in a long). */
public interface BaseListener {
    void onTick(long size);
}
