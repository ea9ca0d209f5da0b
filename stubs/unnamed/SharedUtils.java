package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics as the code names it here, and for the options
 * composable that BiFunctionAdapter restarts (Compose is not run here: it draws nothing).
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void renderOptions(Initializer onAction, Options options, Binding binding, ViewConfig config,
            Encoder2 composer, int changed) {
    }
}
