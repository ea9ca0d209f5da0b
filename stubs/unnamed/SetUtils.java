package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.SetsKt where the code makes a one-element set, builds one or adds to one. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set singleton(Object element) {
        return SetsKt.setOf(element);
    }

    /** SetsKt.build: the set that a builder made, read-only. */
    public static Set build(MutableSetBuilder builder) {
        return java.util.Collections.unmodifiableSet(builder);
    }

    public static java.util.LinkedHashSet plus(Set set, Iterable elements) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(set);
        kotlin.collections.CollectionsKt.addAll(result, elements);
        return result;
    }

    public static java.util.LinkedHashSet plus(Set set, Object element) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet(set);
        result.add(element);
        return result;
    }
}
