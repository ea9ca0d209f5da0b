package unnamed;

/** Stand-in for the Compose lazy-layout part that says whether an interval of items has more content in a direction. */
public interface VisibilityOwner {
    boolean isVisible(VisibilityNode node, int direction);
}
