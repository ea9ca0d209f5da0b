package unnamed

// What the generated lazy getters StateProvider and SourceInitializer build besides
// StateHolder: kind 0 a DAO over its source, other kinds a wrap of the source's entries. Nothing
// reaches them, and what the wraps are is unknown, so they hand the entries on.

/** SourceInitializer kind 0's rows over its source. */
class RowsProvider(@JvmField val source: ItemSource)

object SourceCollections {
    @JvmStatic
    fun wrap(source: ItemSource, items: Any?): Any? = items
}

object StateMaps {
    @JvmStatic
    fun wrap(source: ItemStore, entries: Any?): Any? = entries
}
