package unnamed;

/** Stand-in for Kotlin's and the libraries' throw helpers. */
public final class Errors {
    private Errors() {
    }

    /** Kotlin's NoWhenBranchMatchedException. */
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported(Object what, String message) {
        throw new UnsupportedOperationException(message + what);
    }

    public static void failWith(String first, Object second, String third, Object fourth) {
        throw new IllegalStateException(first + second + third + fourth);
    }
}
