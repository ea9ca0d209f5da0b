package unnamed;

/** Stand-in for the source that tells a KeyEventHandler whether its key is still held. */
public interface KeyStateSource {
    boolean isHeld();
}
