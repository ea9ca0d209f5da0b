/*
 * Inserts every item into one of two log DAOs and, when usesDiscoveredForm is true, then runs that
 * DAO's cleanUp. Mode 0 selects actionLogDao, and any other byte selects activityLogDao.
 */
package unnamed

internal class BatchDispatcher(
    private val items: List<Any>,
    private val usesDiscoveredForm: Boolean,
    private val mode: Byte,
) {

    internal suspend fun dispatch() {
        when (mode) {
            0.toByte() -> {
                val db = Flows.database()
                // The list becomes an array so that its elements can be spread into insertAll as
                // varargs.
                val arr = items.toTypedArray()
                db.actionLogDao().insertAll(*arr)
            }
            else -> {
                val db = Flows.database()
                val arr = items.toTypedArray()
                db.activityLogDao().insertAll(*arr)
            }
        }
        // Cleanup comes after the insert and checks mode again, so it always targets the DAO that
        // was just written to.
        if (usesDiscoveredForm) {
            when (mode) {
                0.toByte() -> {
                    val db = Flows.database()
                    db.actionLogDao().cleanUp()
                }
                else -> {
                    val db = Flows.database()
                    db.activityLogDao().cleanUp()
                }
            }
        }
    }
}
