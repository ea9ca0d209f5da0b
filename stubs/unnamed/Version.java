package unnamed;

import kotlin.metadata.jvm.JvmMetadataVersion;

/** Stand-in for a metadata version; compares through kotlin-metadata's JvmMetadataVersion. */
public final class Version {
    public final JvmMetadataVersion version;

    public Version(int[] numbers) {
        this.version = new JvmMetadataVersion(numbers);
    }

    public Version(int major, int minor, int patch) {
        this.version = new JvmMetadataVersion(major, minor, patch);
    }

    public int compareWith(Version other) {
        return version.compareTo(other.version);
    }
}
