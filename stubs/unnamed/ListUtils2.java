package unnamed;

/** Stand-in for the outlined data-class hashCode/toString steps that the code calls ListUtils2. */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /** (hash + value) * multiplier, one step of a data-class hashCode. */
    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** (hash + hash of value) * multiplier, one step of a data-class hashCode. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** The start of a data-class toString: first, a, second, b, third. */
    public static StringBuilder startBuilder(String first, int a, String second, int b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /** Appends text and the closing character, and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /** first + second + third, an outlined string template. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** (hash + hash of value) * multiplier, one step of a data-class hashCode. */
    public static int hashStep(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return hashStep(hash, multiplier, value);
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mix(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }
}
