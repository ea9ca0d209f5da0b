package unnamed;

/** Stand-in for a container composable that MethodInvoker restarts; Compose is not run here, so it only runs its content. */
public final class ScrollHandling {
    private ScrollHandling() {
    }

    public static void performRefreshInternal(SpannableInputQueue2 first, ProgressAdapter state, CancellationFlag flag,
            boolean enabled, ContentSlot slot, ComposableBlock content, UiComposer composer, int changed) {
        content.invoke(composer, 0);
    }
}
