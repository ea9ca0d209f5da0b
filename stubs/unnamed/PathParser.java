package unnamed;

import java.util.List;

/** Stand-in for Compose's List<PathNode>.toPath(target): clears the target and applies each PathNode to it. */
public final class PathParser {
    private PathParser() {
    }

    public static PathRef toPath(List nodes, PathRef target) {
        target.path.reset();
        for (Object node : nodes) {
            ((PathNode) node).applyTo(target.path);
        }
        return target;
    }
}
