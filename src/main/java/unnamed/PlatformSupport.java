/*
 * Chooses the shared RandomSource once at class load: ModernRandomSource when sdkInt is known and
 * below 34, LegacyRandomSource otherwise.
 */
package unnamed;

public abstract class PlatformSupport {
    public static final RandomSource platform;

    static {
        Integer sdkInt = BuildVersion.sdkInt;
        platform = sdkInt != null && sdkInt < 34 ? new ModernRandomSource() : new LegacyRandomSource();
    }

    public PlatformSupport() {
    }

    public PlatformSupport(int n) {
    }
}
