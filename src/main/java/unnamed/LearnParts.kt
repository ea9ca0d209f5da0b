package unnamed

/*
 * Own code: learn mode's data (PrivilegeHelper proposes selectors from the screen) and the task
 * that tries a learned candidate; rule matching joins them.
 */

/** A selector learned on another app's screen. */
data class LearnCandidate(
    val appId: String,
    val appName: String,
    val label: String,
    val viewId: String?,
    val selector: String,
    val time: Long,
)

/** The text, description and view id of a node. */
data class NodeLabel(val text: String, val desc: String, val viewId: String?)

/** A learned candidate bound to what is done with it (lambda group; kind 26 tries it). */
class BoundAction(val candidate: LearnCandidate, val kind: Int) {
    /** Trying a candidate on the screen belongs to rule matching, which this slice does not join here. */
    fun invoke(): Any? = throw UnsupportedOperationException("Trying ${candidate.selector} needs rule matching")
}

/** The suspend block that runs a BoundAction (lambda group; kind 7). */
class SuspendTask(val kind: Int, val completion: Any?, val action: BoundAction) {
    suspend fun invoke(): Any? = action.invoke()
}
