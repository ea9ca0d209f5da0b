package unnamed;

/** Stand-in for Compose runtime's SlotTable, reduced to the parent index of each group (-1 for a root). */
public final class SlotTable {
    public final int[] parents;

    public SlotTable(int[] parents) {
        this.parents = parents;
    }
}
