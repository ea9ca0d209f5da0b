package unnamed;

/** Stand-in for an R8 lambda-group instance held as a companion value; the kind tells which. */
public final class TaggedValue {
    public final byte kind;

    public TaggedValue(byte kind) {
        this.kind = kind;
    }
}
