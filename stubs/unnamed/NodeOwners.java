package unnamed;

/** Stand-in for Compose UI's requireOwner: the owner of an attached layout node. */
public final class NodeOwners {
    private NodeOwners() {
    }

    public static Object requireOwner(LayoutNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}
