package unnamed;

public final class VisibilityCheck implements Predicate {

    public final int index;
    public final ValueHolder holder;
    public final VisibilityOwner baseline;

    public VisibilityCheck(VisibilityOwner baseline, ValueHolder holder, int index) {
        this.baseline = baseline;
        this.holder = holder;
        this.index = index;
    }

    /**
     * holder.value is read at each check, so the current value is used. The check fails with a
     * cast error if that value is not a VisibilityNode.
     */
    @Override
    public final boolean check() {
        return this.baseline.isVisible(((VisibilityNode) holder.value), this.index);
    }
}
