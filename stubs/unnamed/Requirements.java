package unnamed;

/** Stand-in for Kotlin's require failure as LaunchHandshake names it. */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
