/*
 * Lazily yields the indexed children of a target through an accessor, stopping past the filter's
 * max index and skipping rejected indexes and null children.
 */
package unnamed

class ItemSequenceCollector(
    private val accessor: TreeAccessor,
    private val target: Any?,
    private val filter: IndexFilter
) {
    fun items(): Sequence<IndexedValue<Any>> = sequence {
        val total = accessor.childCount(target)
        for (i in 0 until total) {
            // The limit is read again on each pass, so a limit of 3 ends the loop at index 4.
            val limit = filter.maxIndex()
            if (limit != null && i > limit.toInt()) break
            if (!filter.accept(i)) continue
            accessor.childAt(i, target)?.let { item ->
                yield(IndexedValue(i, item))
            }
        }
    }
}
