package unnamed;

/** Stand-in for the element type of TypedArrayList (a library marker type). */
public interface TypedElement {
}
