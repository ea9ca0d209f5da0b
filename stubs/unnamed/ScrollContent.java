package unnamed;

/** Stand-in for a container composable that MethodInvoker restarts; Compose is not run here, so it only runs its content. */
public final class ScrollContent {
    private ScrollContent() {
    }

    public static void invoke(SpannableInputQueue2 first, ComposableBlock content, ProgressAdapter state, UiProvider provider,
            boolean enabled, ComposableBlock trailing, UiComposer composer, int changed) {
        content.invoke(composer, 0);
    }
}
