/*
 * A chain node that carries a selector AST together with its owner and scope. Copies come from the
 * superclass copy and are cast back to SelectorNode. withSelectorFor also rewrites the copy's
 * selector through a mapping built for the copy's root, createChild builds through a fresh
 * builder, and createInstance makes a child that reuses this node's owner, scope and selector.
 */
package unnamed;

public final class SelectorNode extends ChainResult implements ScopedElement {

    public static final TaggedValue DEFAULT_VALUE = new TaggedValue((byte) 5);
    public final NodeOwner owner;
    public final SelectorScope scope;
    public SelectorAst selector;

    public SelectorNode(NodeOwner owner, SelectorScope scope, SelectorAst ast, SelectorNode parent, ChainNodeRef ref, int index, ChainMeta meta) {
        super(index, ref, scope, parent, NodeKind.STANDARD, meta);
        this.owner = owner;
        this.scope = scope;
        // Construction also creates a DeferredAction tagged 19 over this node and its AST, and
        // hands it with the owner to a new LazyEntry. A null owner throws NullPointerException at
        // getClass before the LazyEntry is made.
        DeferredAction chainContext = new DeferredAction(this, ast, (byte) 19, false);
        owner.getClass();
        new LazyEntry(owner, chainContext);
        this.selector = ast;
    }

    @Override
    public final SelectorNode withSelectorFor(SelectorMapping selectorV1) {
        selectorV1.getClass();
        ChainSpec cloned = super.withSelectorFor(selectorV1);
        cloned.getClass();

        SelectorNode clone = (SelectorNode) cloned;
        ChainRoot root = clone.root;
        root.getClass();
        SelectorMapping newRelSelector = SelectorMapping.forRoot(root);

        // The selector is taken from this node, not from the clone, and its base is rewritten for
        // the clone's root. If applyMapping yields null, the method returns null instead of a
        // clone, and copyFor passes that null on, so callers must handle it.
        SelectorAst strippedAst = selector.getBase().applyMapping(newRelSelector);
        if (strippedAst == null) return null;

        clone.selector = strippedAst;
        return clone;
    }

    @Override
    public final ChainElement copyFor(SelectorMapping replacement) {
        return withSelectorFor(replacement);
    }

    @Override
    public final ChainLink createChild(ChainContext info, ChainSource source, ChainOptions props) {
        props.getClass();
        // The child is built by the builder's factory with mode 2 and inherit false. A factory
        // result that is not a SelectorNode throws ClassCastException at the cast.
        ChainBuilder scope = newBuilder(SelectorMapping.EMPTY);
        scope.context = info;
        scope.source = source;
        scope.options = props;
        scope.mode = 2;
        scope.inherit = false;
        ChainResult node = scope.factory.build(scope);
        node.getClass();
        return (SelectorNode) node;
    }

    @Override
    public final ChainRoot getRoot() {
        ChainRoot root = this.root;
        root.getClass();
        return root;
    }

    @Override
    public final ScopeView getScope() {
        return this.scope;
    }

    @Override
    public final ChainElement getSelectorNode() {
        ChainSpec cloned = super.getCopy();
        cloned.getClass();
        return (SelectorNode) cloned;
    }

    @Override
    public final ChainResult createInstance(int nodeType, ChainNodeRef thisRef, ChainContext info, ChainSpec parent, ChainConfig position, ChainMeta params) {
        info.getClass();
        // A nodeType of 0 is rejected by throw null, which raises NullPointerException. Any other
        // value gives a child at index 1 whose parent is this node.
        if (nodeType == 0) throw null;
        thisRef.getClass();
        return new SelectorNode(this.owner, this.scope, this.selector, this, thisRef, 1, params);
    }

    @Override
    public final ChainContext getScopeInfo() {
        return this.scope;
    }

    @Override
    public final ChainContext cloneNode() {
        ChainSpec cloned = super.getCopy();
        cloned.getClass();
        return (SelectorNode) cloned;
    }

    @Override
    public final ChainLink asCopy() {
        ChainSpec cloned = super.getCopy();
        cloned.getClass();
        return (SelectorNode) cloned;
    }

    /**
     * Like getSelectorNode, cloneNode and asCopy, this returns the superclass copy cast to
     * SelectorNode, and throws NullPointerException if that copy is null.
     */
    @Override
    public final ChainSpec getCopy() {
        ChainSpec cloned = super.getCopy();
        cloned.getClass();
        return (SelectorNode) cloned;
    }
}
