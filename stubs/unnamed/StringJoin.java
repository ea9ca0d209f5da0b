package unnamed;

/** Stand-in for the string concatenation helpers Kotlin's compiler emits (two parts). */
public final class StringJoin {
    private StringJoin() {
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
