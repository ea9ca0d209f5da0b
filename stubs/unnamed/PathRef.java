package unnamed;

import android.graphics.Path;

/** Stand-in for Compose's Path: an android.graphics.Path. */
public final class PathRef {
    public final Path path = new Path();
}
