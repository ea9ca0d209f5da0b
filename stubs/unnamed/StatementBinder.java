package unnamed;

/** Stand-in, under this name, for Compose UI's invalidate call on a modifier node: the node is asked to redraw. */
public abstract class StatementBinder {
    public static void invalidate(Node node) {
        node.setInvalidations(node.getInvalidations() + 1);
    }
}
