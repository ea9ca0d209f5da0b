package unnamed;

/** Stand-in for Kotlin's throw helpers. */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
