package unnamed;

/** Stand-in for Compose's vector defaults: DEFAULT_STYLE is the default fill type (non-zero, 0). */
public final class VectorDefaults {
    public static final int DEFAULT_STYLE = 0;

    private VectorDefaults() {
    }
}
