package unnamed;

import android.util.AtomicFile;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a file whole, making its folder first; a failed write leaves the old file. */
public final class FileOutput {
    private FileOutput() {
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream output = atomicFile.startWrite();
        try {
            output.write(bytes);
            atomicFile.finishWrite(output);
        } catch (IOException e) {
            atomicFile.failWrite(output);
            throw e;
        }
    }
}
