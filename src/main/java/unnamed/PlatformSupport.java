package unnamed;

public abstract class PlatformSupport {
    public static final RandomSource platform;

    static {
        Integer sdkInt = BuildVersion.sdkInt;
        // A null sdkInt picks ModernRandomSource, and so does any level of 34 or above.
        platform = sdkInt != null && sdkInt < 34 ? new LegacyRandomSource() : new ModernRandomSource();
    }

    public PlatformSupport() {
    }

    public PlatformSupport(int n) {
    }
}
