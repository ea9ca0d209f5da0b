package unnamed;

/**
 * Stand-in for the options composable that BiFunctionAdapter restarts. Compose is not run here: it
 * draws nothing.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static void renderOptions(Initializer onAction, Options options, Binding binding, ViewConfig config,
            Encoder2 composer, int changed) {
    }
}
