package unnamed

import kotlin.jvm.internal.Ref

// Stand-ins for kotlin.sequences and kotlin.jvm.internal names that the node walkers use, over the real ones.

/** kotlin.sequences.SequencesKt.asIterable. */
object SequenceHelper {
    fun <T> asIterable(sequence: Sequence<T>): Iterable<T> = sequence.asIterable()
}

/** kotlin.sequences.SequencesKt.toMutableList as an ArrayList. */
object SequenceCollections {
    fun <T> toArrayList(sequence: Sequence<T>): ArrayList<T> = sequence.toCollection(ArrayList())
}

/** kotlin.sequences.TakeWhileSequence (internal in the library): the items before the first that fails [predicate]. */
class ConditionalSequence<T>(source: Sequence<T>, predicate: (T) -> Boolean) : Sequence<T> by source.takeWhile(predicate)

/** kotlin.jvm.internal.Ref.IntRef, whose element the code calls value. */
typealias DelayOption = Ref.IntRef

var Ref.IntRef.value: Int
    get() = element
    set(value) {
        element = value
    }
