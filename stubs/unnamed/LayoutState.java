package unnamed;

/** Stand-in for Compose UI's LayoutNode.LayoutState, the pass a node is in. */
public enum LayoutState {
    Idle,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut
}
