package unnamed;

/** Stand-in for Compose runtime's internal error: it throws IllegalStateException with the message. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException("Compose runtime internal error: " + message);
    }
}
