package unnamed;

public abstract class Defaults {
    /**
     * Aliases for the Variant constants of the same names.
     */
    public static final Variant PRIMARY = Variant.PRIMARY;

    public static final Variant SECONDARY = Variant.SECONDARY;

    public static final Variant TERTIARY = Variant.TERTIARY;

    /**
     * The version requirement table with no requirements, as ModuleBootstrap and BoundContainer
     * use this class.
     */
    public static final Defaults DEFAULT = new Defaults() {
    };
}
