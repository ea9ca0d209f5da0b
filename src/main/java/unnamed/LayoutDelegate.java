package unnamed;

/**
 * Per-node layout bookkeeping: pending flags, the state of the current pass, and counts of
 * descendant work still pending (measureDepth, lookaheadDepth).
 */
public final class LayoutDelegate {
    public boolean needsLayout;
    public boolean needsMeasure;
    public boolean lookaheadPending;
    public boolean lookaheadMeasured;
    public boolean lookaheadPlaced;
    public int measureVersion;
    public int layoutVersion;
    public boolean measuredByParent;
    public boolean lookaheadMeasuredByParent;
    public int measureDepth;
    public boolean lookaheadLayoutPending;
    public boolean lookaheadRemeasurePending;
    public int lookaheadDepth;
    public LookaheadPlaceable lookaheadDelegate;
    public final LayoutNode layoutNode;
    public LayoutState layoutState;
    public final MeasurePassDelegate measurePassDelegate;

    public LayoutDelegate(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        layoutState = LayoutState.Idle;
        measurePassDelegate = new MeasurePassDelegate(this);
    }

    public final LayoutCoordinator getOuterCoordinator() {
        return (LayoutCoordinator) layoutNode.nodes.outerCoordinator;
    }

    /**
     * Reads the pass state through layoutNode.layoutDelegate, not through this object's own field.
     */
    public final void onLayoutCompleted() {
        LayoutState layoutState = this.layoutNode.layoutDelegate.layoutState;
        LayoutState layoutState2 = LayoutState.LayingOut;
        LayoutState lookaheadLayingOut = LayoutState.LookaheadLayingOut;
        // Only a normal or lookahead layout marks the node as measured by its parent.
        // layingOutChildren picks the regular flag; otherwise the lookahead flag is set.
        if (layoutState == layoutState2 || layoutState == lookaheadLayingOut) {
            if (this.measurePassDelegate.layingOutChildren) {
                this.setMeasuredByParent(true);
            } else {
                this.setLookaheadMeasuredByParent(true);
            }
        }
        // The pending flags below apply only when a lookahead layout ends.
        if (layoutState != lookaheadLayingOut) {
            return;
        }
        LookaheadPlaceable lookaheadPlaceable = this.lookaheadDelegate;
        // With no lookahead delegate, or one not laying out children, a remeasure is flagged;
        // otherwise a layout. Either flag can raise lookaheadDepth here and up the parent chain.
        if (lookaheadPlaceable == null || !lookaheadPlaceable.layingOutChildren) {
            this.setRemeasurePending(true);
        } else {
            this.setLayoutPending(true);
        }
    }

    /**
     * Runs the lookahead measure block under read observation, so onLookaheadMeasureChanged fires
     * when values read inside it change. Without a lookahead delegate this does nothing. State is
     * written on the delegate's owner.
     */
    public final void performLookaheadMeasure(long constraints) {
        LookaheadPlaceable lookaheadPlaceable = this.lookaheadDelegate;
        if (lookaheadPlaceable != null) {
            LayoutDelegate delegate = lookaheadPlaceable.delegate;
            delegate.layoutState = LayoutState.LookaheadMeasuring;
            LayoutNode node = delegate.layoutNode;
            // Cleared before measuring, so a request raised during the measure stays set.
            delegate.lookaheadPending = false;
            lookaheadPlaceable.lookaheadConstraints = constraints;
            OwnerSnapshotObserver snapshotObserver = ((OwnerView) NodeOwners.requireOwner(node)).getSnapshotObserver();
            LookaheadMeasureBlock measureBlock = lookaheadPlaceable.measureBlock;
            ReadObserverCallback onChanged = snapshotObserver.onLookaheadMeasureChanged;
            snapshotObserver.observer.observeReads(node, onChanged, measureBlock);
            delegate.lookaheadMeasured = true;
            delegate.lookaheadPlaced = true;
            boolean lookaheadRoot = LayoutUtils.isLookaheadRoot(node);
            MeasurePassDelegate passDelegate = delegate.measurePassDelegate;
            // A lookahead root records both lookahead measure and layout requests; any other node
            // records only measureRequested.
            if (lookaheadRoot) {
                passDelegate.lookaheadMeasureRequested = true;
                passDelegate.lookaheadLayoutRequested = true;
            } else {
                passDelegate.measureRequested = true;
            }
            delegate.layoutState = LayoutState.Idle;
        }
    }

    // The parent's count only changes when this count moves between zero and non-zero.
    public final void setMeasureDepth(int measureDepth) {
        int previous = this.measureDepth;
        this.measureDepth = measureDepth;
        // Example: a child going from 0 to 2 raises the parent from 3 to 4; a later move from 2 to
        // 1 leaves the parent alone. A node with no parent stops the walk.
        if ((previous == 0) != (measureDepth == 0)) {
            LayoutNode parent = layoutNode.getParentNode();
            LayoutDelegate parentDelegate;
            if (parent != null) {
                parentDelegate = parent.layoutDelegate;
            } else {
                parentDelegate = null;
            }
            if (parentDelegate != null) {
                int parentDepth = parentDelegate.measureDepth;
                // Reaching zero lowers the parent by one. If the parent also reaches zero, its own
                // parent is lowered in turn.
                if (measureDepth == 0) {
                    parentDepth--;
                    parentDelegate.setMeasureDepth(parentDepth);
                    return;
                }
                parentDelegate.setMeasureDepth(parentDepth + 1);
            }
        }
    }

    // The parent's count only changes when this count moves between zero and non-zero.
    public final void setLookaheadDepth(int lookaheadDepth) {
        int previous = this.lookaheadDepth;
        this.lookaheadDepth = lookaheadDepth;
        if ((previous == 0) != (lookaheadDepth == 0)) {
            LayoutNode parent = layoutNode.getParentNode();
            LayoutDelegate parentDelegate;
            if (parent != null) {
                parentDelegate = parent.layoutDelegate;
            } else {
                parentDelegate = null;
            }
            if (parentDelegate != null) {
                int parentDepth = parentDelegate.lookaheadDepth;
                if (lookaheadDepth == 0) {
                    parentDepth--;
                    parentDelegate.setLookaheadDepth(parentDepth);
                    return;
                }
                parentDelegate.setLookaheadDepth(parentDepth + 1);
            }
        }
    }

    /**
     * The two measured-by-parent flags count as one unit of measureDepth. The unit is added when
     * the first becomes true and removed only when both are false.
     */
    public final void setLookaheadMeasuredByParent(boolean lookaheadMeasuredByParent) {
        if (this.lookaheadMeasuredByParent != lookaheadMeasuredByParent) {
            this.lookaheadMeasuredByParent = lookaheadMeasuredByParent;
            if (lookaheadMeasuredByParent && !measuredByParent) {
                setMeasureDepth(measureDepth + 1);
                return;
            }
            if (!lookaheadMeasuredByParent && !measuredByParent) {
                setMeasureDepth(measureDepth - 1);
            }
        }
    }

    /**
     * Mirror of the lookahead setter: setting both flags true adds 1 in total, not 2.
     */
    public final void setMeasuredByParent(boolean measuredByParent) {
        if (this.measuredByParent != measuredByParent) {
            this.measuredByParent = measuredByParent;
            if (measuredByParent && !lookaheadMeasuredByParent) {
                setMeasureDepth(measureDepth + 1);
                return;
            }
            if (!measuredByParent && !lookaheadMeasuredByParent) {
                setMeasureDepth(measureDepth - 1);
            }
        }
    }

    /**
     * The remeasure and layout pending flags count as one unit of lookaheadDepth. It is added when
     * either turns on and removed when both are off.
     */
    public final void setRemeasurePending(boolean remeasurePending) {
        if (this.lookaheadRemeasurePending != remeasurePending) {
            this.lookaheadRemeasurePending = remeasurePending;
            if (remeasurePending && !lookaheadLayoutPending) {
                setLookaheadDepth(lookaheadDepth + 1);
                return;
            }
            if (!remeasurePending && !lookaheadLayoutPending) {
                setLookaheadDepth(lookaheadDepth - 1);
            }
        }
    }

    /**
     * Mirror of setRemeasurePending; the two together add at most 1.
     */
    public final void setLayoutPending(boolean layoutPending) {
        if (this.lookaheadLayoutPending != layoutPending) {
            this.lookaheadLayoutPending = layoutPending;
            if (layoutPending && !lookaheadRemeasurePending) {
                setLookaheadDepth(lookaheadDepth + 1);
                return;
            }
            if (!layoutPending && !lookaheadRemeasurePending) {
                setLookaheadDepth(lookaheadDepth - 1);
            }
        }
    }

    /**
     * Refreshes cached parent data from the outer coordinators when it is marked dirty. The parent
     * is then asked to relayout so it sees the new data.
     */
    public final void syncDelegates() {
        MeasurePassDelegate measurePassDelegate = this.measurePassDelegate;
        LayoutDelegate owner = measurePassDelegate.delegate;
        Object parentData = measurePassDelegate.parentData;
        LayoutNode layoutNode = this.layoutNode;
        // When both the cached and the current parent data are null, nothing happens and the dirty
        // flag stays set.
        if ((parentData != null || owner.getOuterCoordinator().getParentData() != null) && measurePassDelegate.parentDataDirty) {
            measurePassDelegate.parentDataDirty = false;
            measurePassDelegate.parentData = owner.getOuterCoordinator().getParentData();
            LayoutNode parent = layoutNode.getParentNode();
            if (parent != null) {
                LayoutNode.requestRelayout(parent, false, 7);
            }
        }

        LookaheadPlaceable lookaheadPlaceable = this.lookaheadDelegate;
        if (lookaheadPlaceable != null) {
            LayoutDelegate lookaheadOwner = lookaheadPlaceable.delegate;
            // Same rule for lookahead: with both the cached and the coordinator value null, the
            // method returns and parentDataDirty is left as is.
            if (lookaheadPlaceable.parentData == null) {
                LookaheadCoordinator lookaheadCoordinator = lookaheadOwner.getOuterCoordinator().getLookaheadDelegate();
                if (lookaheadCoordinator.coordinator.getParentData() == null) {
                    return;
                }
            }
            if (lookaheadPlaceable.parentDataDirty) {
                lookaheadPlaceable.parentDataDirty = false;
                LookaheadCoordinator lookaheadCoordinator = lookaheadOwner.getOuterCoordinator().getLookaheadDelegate();
                lookaheadPlaceable.parentData = lookaheadCoordinator.coordinator.getParentData();
                // A lookahead root's parent gets a regular relayout request; any other node's
                // parent gets a lookahead relayout request.
                if (LayoutUtils.isLookaheadRoot(layoutNode)) {
                    LayoutNode parent = layoutNode.getParentNode();
                    if (parent != null) {
                        LayoutNode.requestRelayout(parent, false, 7);
                        return;
                    }
                } else {
                    LayoutNode parent = layoutNode.getParentNode();
                    if (parent != null) {
                        LayoutNode.requestLookaheadRelayout(parent, false, 7);
                    }
                }
            }
        }
    }
}
