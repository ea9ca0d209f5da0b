package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt as the code calls it (trim, isBlank, indexOf). */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.indexOf(text, sub, start) with its defaults ([defaults] marks them). */
    public static int indexOf(int start, int defaults, String text, String sub) {
        return text.indexOf(sub, start);
    }
}
