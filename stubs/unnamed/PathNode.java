package unnamed;

import android.graphics.Path;

/** Stand-in for Compose's PathNode, one command of a vector path (move, line, curve, ...), applied to an android.graphics.Path. */
public interface PathNode {
    void applyTo(Path path);
}
