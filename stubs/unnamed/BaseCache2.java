package unnamed;

/** Stand-in for a container composable that MethodInvoker restarts; Compose is not run here, so it only runs its content. */
public final class BaseCache2 {
    private BaseCache2() {
    }

    public static void onBindViewHolder(int changed, ComposableBlock content, MessageCollector2 messages, UiComposer composer,
            SpecWrapper spec, UiProvider provider, AmenAction action, boolean enabled) {
        content.invoke(composer, 0);
    }
}
