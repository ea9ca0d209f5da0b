package unnamed;

/** Stand-in for the interval of items that a VisibilityOwner is asked about. */
public interface VisibilityNode {
}
