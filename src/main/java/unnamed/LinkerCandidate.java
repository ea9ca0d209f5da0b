package unnamed;

/** A starter library stored in an APK (path) at entry, run through the 32- or 64-bit linker. */
public final class LinkerCandidate {
    public final String path;
    public final String entry;
    public final boolean is64Bit;

    public LinkerCandidate(String path, String entry, boolean is64Bit) {
        this.path = path;
        this.entry = entry;
        this.is64Bit = is64Bit;
    }
}
