package unnamed;

/** Stand-in for the equality of two packed (long) values such as Compose colours. */
public final class LongValues {
    private LongValues() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
