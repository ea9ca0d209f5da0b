package unnamed;

import android.content.Context;
import java.io.File;

/**
 * The privileged kit's activation key file (TypedProvider kind 13) and what it is
 * compared with (kind 14). The product's activation key is not part of this project, so
 * expectedKey is null: no file, whatever its bytes, equals it, and the app stays unactivated.
 */
public final class KeyFileStore {
    /** Held while the key file is read and compared. */
    public static final Object LOCK = new Object();
    /** The activation key that a key file must hold; the product's own is not shipped here. */
    public static final byte[] expectedKey = null;

    public final File file;

    public KeyFileStore(Context context) {
        this.file = new File(new File(context.getFilesDir(), ".priv-kit"), "key");
    }
}
