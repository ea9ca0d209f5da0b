package unnamed;

/** Stand-in for the library type that ListElementProvider casts its source's value to (unsure which). */
public interface Wrapped {
}
