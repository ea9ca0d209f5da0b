package unnamed;

/** Stand-in for the string concatenation that R8 outlined from a toString. */
public final class ResourceKeys {
    private ResourceKeys() {
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
