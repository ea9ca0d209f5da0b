package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads this process's SELinux context (TypedProvider kind 12). */
public final class SeLinuxProbe {
    public static final ProbeState state = new ProbeState(new File("/proc/self/attr/current"));

    private SeLinuxProbe() {
    }

    /** The context as the kernel gives it (NUL-terminated), or null where the file is missing. */
    public static String readContext() {
        if (!state.file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(state.file.toPath()), StandardCharsets.UTF_8).replace("\u0000", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
