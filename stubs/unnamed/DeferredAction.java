package unnamed;

/**
 * Stand-in for the R8 lambda group holding SelectorNode's lazy lambda (kind 19): the wrapped
 * constructor substituted for the node's return type.
 */
public final class DeferredAction implements Initializer {
    public final SelectorNode node;
    public final SelectorAst constructor;
    public final byte kind;
    public final boolean flag;

    public DeferredAction(SelectorNode node, SelectorAst constructor, byte kind, boolean flag) {
        this.node = node;
        this.constructor = constructor;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object get() {
        ChainRoot root = node.root;
        return root == null ? constructor : constructor.applyMapping(SelectorMapping.forRoot(root));
    }
}
