package unnamed;

/** Stand-in for the library type whose value ListElementProvider unwraps (unsure which). */
public interface Unwrappable extends Wrapped {
    Object unwrap();
}
