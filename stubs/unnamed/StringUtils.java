package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text's trim and isBlank as the code names them. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
