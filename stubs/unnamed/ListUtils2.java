package unnamed;

/** Stand-in for R8-outlined string helpers of the libraries. */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /** Appends text and the closing character, and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }
}
