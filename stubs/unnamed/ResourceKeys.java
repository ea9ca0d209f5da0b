package unnamed;

/** Stand-in for the string concatenation that R8 outlined from a toString, and for the positions that the generated string accessors give. */
public final class ResourceKeys {
    private ResourceKeys() {
    }

    /** The start of a data-class toString: first, a, second, b, third. */
    public static StringBuilder startBuilder(String first, String a, String second, String b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** A data-class hash step: (hash + the text's hash) times the multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendAndFinish(StringBuilder builder, String text, String closing) {
        return builder.append(text).append(closing).toString();
    }

    /** The generated string accessors' positions, as ConfigValueProvider and StringResourceSelector name StringHelper.resolveText. */
    public static long[] of(long offset, long length) {
        return StringHelper.resolveText(offset, length);
    }

    public static long[] slice(long offset, long length) {
        return StringHelper.resolveText(offset, length);
    }
}
