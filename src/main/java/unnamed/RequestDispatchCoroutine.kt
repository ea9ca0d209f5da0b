/*
 * Sends a Request down one of two paths. Mode 0 passes its id, name and value to LogRequest.record
 * and returns that result. Any other mode inserts a SnapshotEntity built from six request fields
 * and returns Unit.
 */
package unnamed

import li.gkd.db.SnapshotEntity

class RequestDispatchCoroutine(
    private val mode: Byte,
    private val request: Request,
) {
    suspend operator fun invoke(): Any? {
        when (mode) {
            0.toByte() -> return LogRequest.record(request.id, request.name, request.value)

            else -> {
                val dao = Flows.database().snapshotDao()
                val entity = SnapshotEntity(
                    request.id,
                    request.name,
                    request.value,
                    request.detail,
                    request.extra,
                    request.note,
                )
                dao.insert(entity)
            }
        }
        return Unit
    }
}
