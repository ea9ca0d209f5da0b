package unnamed;

/** Stand-in for the libraries' R8-outlined throw helpers. */
public final class Logger {
    private Logger() {
    }

    /** Kotlin's check(false): throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
