package unnamed;

/** Stand-in for an R8-outlined string concatenation. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
