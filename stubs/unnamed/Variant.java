package unnamed;

/** Stand-in for the library enum whose constants Defaults names. */
public enum Variant {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
