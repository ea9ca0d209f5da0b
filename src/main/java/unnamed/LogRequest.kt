package unnamed

import li.gkd.db.ActivityLogEntity

/** Records that an activity of an app came to the front. */
object LogRequest {
    suspend fun record(id: Long, appId: String, activityId: String?) =
        Flows.database().activityLogDao().insertAll(ActivityLogEntity(id, System.currentTimeMillis(), appId, activityId))
}
