package unnamed;

/** Stand-in for Compose UI's MeasurePassDelegate: the flags and parent data of a node's measure pass. */
public final class MeasurePassDelegate {
    public final LayoutDelegate delegate;
    public boolean layingOutChildren;
    public boolean measureRequested;
    public boolean lookaheadMeasureRequested;
    public boolean lookaheadLayoutRequested;
    public Object parentData;
    public boolean parentDataDirty = true;

    public MeasurePassDelegate(LayoutDelegate delegate) {
        this.delegate = delegate;
    }
}
