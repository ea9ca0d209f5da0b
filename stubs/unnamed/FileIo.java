package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

/** Stand-in for kotlin.io's File.readBytes. */
public final class FileIo {
    private FileIo() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }
}
