package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt.plus, joinToString and toList as the code names them. */
public final class ListUtils3 {
    private ListUtils3() {
    }

    /** CollectionsKt.joinToString with its defaults: each bit set in defaults keeps that argument's default. */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int defaults) {
        // No bit in defaults makes separator fall back to its default ", ", so this stub always
        // uses the separator passed in.
        return CollectionsKt.joinToString(items, separator, (defaults & 4) != 0 ? "" : prefix, (defaults & 8) != 0 ? "" : postfix,
                -1, (defaults & 32) != 0 ? "..." : truncated, null);
    }

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
