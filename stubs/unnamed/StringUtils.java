package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt as the code calls it (trim, trimEnd, isBlank, indexOf, substringBefore/After). */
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

    /** StringsKt.trimEnd(text, chars). */
    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[] {c});
    }

    /** StringsKt.substringBefore(text, delimiter). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.substringAfter(text, delimiter, missing). */
    public static String substringAfter(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }
}
