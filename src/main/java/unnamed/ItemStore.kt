package unnamed

/** The database that the DAO implementations work on (li.gkd.db.AppDb). */
interface ItemStore {
    /** What StateProvider's kinds other than 0 wrap; nothing reads it, and what it is is unknown. */
    fun getEntries(): Any? = null
}
