package unnamed;

/** Stand-in for the library context that a linked value points through: a dotted address. */
public final class EntryContext {
    public final String address;

    public EntryContext(String address) {
        this.address = address;
    }
}
