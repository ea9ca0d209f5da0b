package unnamed

/**
 * The index condition of a selector relation: which positions of the related nodes
 * are taken, and the last position worth walking to (null: no end).
 */
interface IndexFilter {
    fun maxIndex(): Int?

    fun accept(index: Int): Boolean
}

/** The positions a relation names, such as `>2` or `+(0,2)`; null takes every position. */
data class IndexSet(val indices: Set<Int>?) : IndexFilter {
    override fun maxIndex(): Int? = indices?.maxOrNull()

    override fun accept(index: Int): Boolean = indices == null || index in indices

    companion object {
        @JvmField
        val ALL = IndexSet(null)
    }
}
