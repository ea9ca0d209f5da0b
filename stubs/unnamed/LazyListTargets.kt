package unnamed

// Plain stand-ins for Compose foundation's lazy list as LazyListScope.items(list) fills it
// (Compose is not run here): the scope's interval list, the interval, and the item lambdas.

/** LazyListIntervalContent: the scope whose intervals the items go to. */
class EventBatch(@JvmField val buffer: Buffer)

/** MutableIntervalList's interval: its start, its size and its content. */
class BufferChunk(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: CacheEntry)

class ChunkList : ArrayList<BufferChunk>()

/** LazyListInterval: the key, content-type and item lambdas. */
class CacheEntry(@JvmField val key: Any?, @JvmField val type: Any?, @JvmField val item: Any?, @JvmField val kind: Byte)

/** The key lambda of items(list): an item is its own key. */
class BatchKeys(private val kind: Byte) : BatchKey {
    override fun transform(item: Any?): Any? = item
}

/** The content-type lambda of items(list). */
class BatchFilter(@JvmField val list: List<*>, @JvmField val kind: Byte)

/** The item lambda of items(list). */
class BatchSource(@JvmField val list: List<*>)

/** ComposableLambdaImpl: its key, whether it tracks, and its block. */
class BatchWindow(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)
