package unnamed;

/**
 * Stand-in for Compose UI's Modifier.Node, the base class of a modifier node: its place in the
 * chain of its layout node (parent, child), the node kinds it and its children hold, whether it is
 * attached, and the layout node that owns it.
 */
public abstract class KeyEventBase {
    public KeyEventBase node = this;
    public KeyEventBase parent;
    public KeyEventBase child;
    public int kindMask;
    public int childKindMask;
    public boolean attached;
    public LayoutTreeNode layoutNode;
}
