package unnamed

import android.content.ComponentName
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a change of the activity in front was seen. */
enum class EventSource { a11y, taskStack }

/**
 * The app and activity in front, as the accessibility service and the privileged
 * helper's task-stack listener report them.
 */
object ActivityChangeHandler {
    @JvmField
    @Volatile
    var appId: String? = null

    @JvmField
    @Volatile
    var activityId: String? = null

    @JvmStatic
    fun onActivityChanged(appId: String, activityId: String, source: EventSource, where: String) {
        this.appId = appId
        this.activityId = activityId
        LastTaskRecord.last = LastTaskRecord(System.currentTimeMillis(), ComponentName(appId, activityId))
        Log.d("ActivityChange", "$appId/$activityId from $source at $where")
    }
}

/** The last activity change that was reported, and when; [empty] is none. */
data class LastTaskRecord(@JvmField val time: Long, @JvmField val component: ComponentName?) {
    companion object {
        @JvmField
        val empty = LastTaskRecord(0, null)

        @JvmField
        @Volatile
        var last = empty
    }
}

/** What the privileged helper process tells of the device while it runs; that process hands it in. */
interface PrivilegeContext {
    fun getTopActivity(): ComponentName?
}

/** The privileged helper's context while it runs, else null. */
object PrivilegeState {
    @JvmField
    val current = MutableStateFlow<PrivilegeContext?>(null)
}
