package unnamed;

/** Stand-in for Compose UI's Owner (the compose view) as the holder of the callbacks run when applying changes ends. */
public final class AndroidComposeView {
    public final CallbackList scheduledCallbacks = new CallbackList();
}
