package unnamed;

/** Stand-in for Compose UI's LookaheadPassDelegate: the flags, constraints, parent data and measure block of a node's lookahead pass. */
public final class LookaheadPlaceable {
    public final LayoutDelegate delegate;
    public final LookaheadMeasureBlock measureBlock;
    public boolean layingOutChildren;
    public long lookaheadConstraints;
    public Object parentData;
    public boolean parentDataDirty = true;

    public LookaheadPlaceable(LayoutDelegate delegate, LookaheadMeasureBlock measureBlock) {
        this.delegate = delegate;
        this.measureBlock = measureBlock;
    }
}
