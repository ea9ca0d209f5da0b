package unnamed;

/** Stand-in for Compose UI's NodeCoordinator: the parent data of a node's modifiers and its lookahead counterpart. */
public final class LayoutCoordinator {
    public Object parentData;
    public LookaheadCoordinator lookaheadDelegate;

    public Object getParentData() {
        return parentData;
    }

    public LookaheadCoordinator getLookaheadDelegate() {
        return lookaheadDelegate;
    }
}
