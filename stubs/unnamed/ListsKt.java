package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt.plus: a list of the first elements and then the others. */
public final class ListsKt {
    private ListsKt() {
    }

    public static List plus(Collection first, Object others) {
        return CollectionsKt.plus(first, (Iterable) others);
    }
}
