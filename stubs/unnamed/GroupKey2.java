package unnamed;

/** Stand-in for Compose runtime's SlotTable, reduced to the parent index of each group (-1 for a root). */
public final class GroupKey2 {
    public final int[] parents;

    public GroupKey2(int[] parents) {
        this.parents = parents;
    }
}
