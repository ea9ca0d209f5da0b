package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.SetsKt where the code makes a one-element set. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set singleton(Object element) {
        return SetsKt.setOf(element);
    }
}
