package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.io.FilesKt;

/** Stand-in for kotlin.io.FilesKt as the code calls it, and the check for a compressed snapshot. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File child(File parent, String name) {
        return FilesKt.resolve(parent, name);
    }

    public static File resolve(File parent, String name) {
        return FilesKt.resolve(parent, name);
    }

    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }

    public static File copy(File from, File to) throws IOException {
        return FilesKt.copyTo(from, to, true, 8192);
    }

    /** A snapshot folder is compressed once its zip lies beside it. */
    public static boolean isCompressed(File dir) {
        return new File(dir.getParentFile(), dir.getName() + ".zip").exists();
    }
}
