package unnamed;

/** Stand-in for the string and hash helpers that R8 outlined from data classes' toString and hashCode. */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a data-class hash: (hash + hash of value) * multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
