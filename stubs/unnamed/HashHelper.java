package unnamed;

/** Stand-in for the outlined data-class hash step (hash + value.hashCode()) * multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
