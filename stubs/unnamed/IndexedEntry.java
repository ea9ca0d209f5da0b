package unnamed;

/** Stands in for kotlin-stdlib's MapBuilder.EntryRef: a reference to one slot of an ArrayHolder. */
public final class IndexedEntry {
    public final ArrayHolder owner;
    public final int index;

    public IndexedEntry(ArrayHolder owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
