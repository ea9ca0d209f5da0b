package unnamed

// Stand-ins for kotlin.collections, kotlin.sequences and kotlin.text helpers under the names the
// lambda groups use, over the real ones.

object ListUtils {
    @JvmStatic
    fun last(list: List<*>): Any? = list.last()
}

/** A string template of a text and a number. */
object Strings {
    @JvmStatic
    fun concat(text: String, value: Int): String = text + value
}

/** kotlin.sequences.Sequence of untyped items. */
interface LazySequence : Sequence<Any?>

/** TransformingSequence. */
class MappedSequence(source: Sequence<Any?>, transform: Transformer) : LazySequence,
    Sequence<Any?> by source.map({ value: Any? -> transform.apply(value) })

/** List.asSequence. */
class ListSequence(list: List<*>, kind: Byte) : LazySequence, Sequence<Any?> by list.asSequence()

/** EmptySequence. */
object EmptySequenceObject : LazySequence, Sequence<Any?> by emptySequence()

/** Sequence.flatten. */
object CollectionUtils {
    @JvmStatic
    fun flatten(sequences: Sequence<Sequence<Any?>>): Sequence<Any?> = sequences.flatten()
}
