package unnamed;

import java.io.File;

/** Where SeLinuxProbe reads the context from. */
public final class ProbeState {
    public final File file;

    public ProbeState(File file) {
        this.file = file;
    }
}
