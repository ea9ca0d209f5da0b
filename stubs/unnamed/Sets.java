package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections' listOf, indexOf, asIterable and toSet as the code names them. */
public final class Sets {
    private Sets() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int indexOf(Object element, Object[] array) {
        return ArraysKt.indexOf(array, element);
    }

    /** kotlin.sequences' sequenceOf, over the lambda groups' sequences. */
    public static kotlin.sequences.Sequence sequenceOf(LazySequence[] sequences) {
        return kotlin.collections.ArraysKt.asSequence(sequences);
    }

    /** kotlin.collections' asIterable of an array. */
    public static Iterable asIterable(Object[] elements) {
        return ArraysKt.asIterable(elements);
    }

    /** kotlin.collections' toSet of an array. */
    public static java.util.Set toSet(Object[] elements) {
        return ArraysKt.toSet(elements);
    }
}
