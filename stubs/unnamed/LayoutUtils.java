package unnamed;

/** Stand-in for Compose UI's check whether a layout node is a lookahead root. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static boolean isLookaheadRoot(LayoutNode node) {
        return node.lookaheadRoot;
    }
}
