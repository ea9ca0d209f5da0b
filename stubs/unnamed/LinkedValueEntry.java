package unnamed;

/** Stand-in for the library value that points at an address through its context. */
public final class LinkedValueEntry implements ValueEntry {
    public final EntryContext context;

    public LinkedValueEntry(EntryContext context) {
        this.context = context;
    }
}
