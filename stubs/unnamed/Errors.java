package unnamed;

/** Stand-in for the libraries' R8-outlined throw helpers. */
public final class Errors {
    private Errors() {
    }

    public static void unsupported(Object what, String message) {
        throw new UnsupportedOperationException(message + what);
    }

    public static void failWith(String first, Object second, String third, Object fourth) {
        throw new IllegalStateException(first + second + third + fourth);
    }
}
