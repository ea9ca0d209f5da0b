package unnamed

internal class BatchDispatcher(
    private val items: List<Any>,
    private val usesDiscoveredForm: Boolean,
    private val mode: Byte,
) {

    /**
     * Mode 0 targets primaryDao; every other mode value targets secondaryDao, for both insertAll
     * and cleanUp.
     */
    internal suspend fun dispatch() {
        when (mode) {
            0.toByte() -> {
                val db = Flows.instance()
                val arr = items.toTypedArray()
                db.primaryDao().insertAll(*arr)
            }
            else -> {
                val db = Flows.instance()
                val arr = items.toTypedArray()
                db.secondaryDao().insertAll(*arr)
            }
        }
        // cleanUp runs only after insertAll returns, and only when usesDiscoveredForm is set.
        if (usesDiscoveredForm) {
            when (mode) {
                0.toByte() -> {
                    val db = Flows.instance()
                    db.primaryDao().cleanUp()
                }
                else -> {
                    val db = Flows.instance()
                    db.secondaryDao().cleanUp()
                }
            }
        }
    }
}
