package unnamed;

/** Stand-in for the holder of a content composable that BiFunctionAdapter restarts. */
public interface ContentRenderer {
    void render(String first, Initializer onAction, String second, Encoder2 composer, int changed);
}
