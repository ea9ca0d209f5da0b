package unnamed;

/** Stand-in for the abstract base of identifier values that StringId extends. */
public abstract class Identifier {
    public abstract Object getValue();
}
