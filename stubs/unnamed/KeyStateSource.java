package unnamed;

/**
 * Stand-in for the source that tells a KeyEventHandler whether its key is still held; the
 * continuation waiting on it is cancelled when it is disposed (ActionTask kind 1).
 */
public abstract class KeyStateSource {
    public CancellableCont continuation;

    public abstract boolean isHeld();
}
