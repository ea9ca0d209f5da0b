package unnamed;

/** Stand-in for kotlin.text's isBlank as LaunchHandshake names it. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
