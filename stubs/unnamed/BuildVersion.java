package unnamed;

/**
 * Stands in for kotlin-stdlib's JDK8PlatformImplementations.ReflectSdkVersion: Android's
 * Build.VERSION.SDK_INT read by reflection, or null off Android.
 */
public final class BuildVersion {
    public static final Integer sdkInt = read();

    private BuildVersion() {
    }

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
