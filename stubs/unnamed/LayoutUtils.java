package unnamed;

/** Stand-in for Compose UI's check whether a layout node is a lookahead root. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** kotlin.io.CloseableKt.closeFinally: closes, keeping the first failure. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static boolean isLookaheadRoot(LayoutNode node) {
        return node.lookaheadRoot;
    }
}
