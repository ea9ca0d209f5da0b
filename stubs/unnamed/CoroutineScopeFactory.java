package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stands in for a library's static helpers under this name; SetFactory calls intArraySet. */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    /** A new, empty, mutable set of int arrays. */
    public static Set<int[]> intArraySet() {
        return new HashSet<>();
    }
}
