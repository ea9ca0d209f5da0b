package unnamed;

/**
 * Stand-in for Compose UI's LayoutNode, reduced to what its LayoutDelegate uses: the parent, the
 * owner, the outer coordinator, whether it is a lookahead root, and the relayout requests it got.
 */
public final class LayoutNode {
    public final NodeChain nodes = new NodeChain();
    public final LayoutDelegate layoutDelegate;
    private final LayoutNode parent;
    public Object owner;
    public boolean lookaheadRoot;
    public boolean layoutRequested;
    public boolean lookaheadLayoutRequested;

    public LayoutNode(LayoutNode parent) {
        this.parent = parent;
        this.layoutDelegate = new LayoutDelegate(this);
    }

    public LayoutNode getParentNode() {
        return parent;
    }

    public static void requestRelayout(LayoutNode node, boolean forceRequest, int defaults) {
        node.layoutRequested = true;
    }

    public static void requestLookaheadRelayout(LayoutNode node, boolean forceRequest, int defaults) {
        node.lookaheadLayoutRequested = true;
    }

    /** Stand-in for Compose UI's NodeChain: the node's modifier chain, here only its outer coordinator. */
    public static final class NodeChain {
        public Object outerCoordinator;
    }
}
