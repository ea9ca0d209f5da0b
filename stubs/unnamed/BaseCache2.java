package unnamed;

/**
 * Stand-in for a container composable that MethodInvoker restarts (Compose is not run here, so it
 * only runs its content), and for Kotlin's lateinit failure under the same obfuscated name.
 */
public final class BaseCache2 {
    private BaseCache2() {
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void onBindViewHolder(int changed, ComposableBlock content, MessageCollector2 messages, UiComposer composer,
            SpecWrapper spec, UiProvider provider, AmenAction action, boolean enabled) {
        content.invoke(composer, 0);
    }

    /** As the code also names Kotlin's Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
