package unnamed;

/** Stand-in for an R8-outlined toString helper of kotlin-metadata. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends text and the closing character, and returns the whole text. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }
}
