package unnamed

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription.Position
import li.gkd.app.subscription.RawSubscription.RawRule
import li.gkd.db.SnapshotEntity

/** What a rule does to the node that its selectors found; [action] is the name in the rule. */
sealed class NodeAction(@JvmField val action: String) {
    abstract suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult

    companion object {
        /** The action that a rule names; none, or "click", clicks the node. */
        fun of(name: String?): NodeAction = listOf(ClickNode, LongClickNode, ClickCenter, Swipe, Back)
            .firstOrNull { it.action == name } ?: if (name == null || name == "click") ClickNode else throw IllegalArgumentException("unknown action $name")
    }
}

/** The service that acts, and the rule that it acts for. */
class ActionContext(val service: AccessibilityService, val rule: RawRule)

/** The action taken, and whether it was done. */
data class ActionResult(val action: String, val result: Boolean)

/** A click on the node itself. */
data object ClickNode : NodeAction("clickNode") {
    override suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult {
        updateGlobalSnapshot(node)
        return ActionResult(action, node.performAction(AccessibilityNodeInfo.ACTION_CLICK))
    }
}

/** A tap at the rule's position in the node's bounds, else at their centre. */
data object ClickCenter : NodeAction("clickCenter") {
    override suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult {
        updateGlobalSnapshot(node)
        val point = pointIn(node, safeActive.rule.position)
        return ActionResult(action, gesture(safeActive.service, point, point, 1))
    }
}

/** A swipe from the start to the end of the rule's swipeArg (an end left out stays at the start). */
data object Swipe : NodeAction("swipe") {
    override suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult {
        updateGlobalSnapshot(node)
        val arg = safeActive.rule.swipeArg ?: return ActionResult(action, false)
        val start = pointIn(node, arg.start)
        return ActionResult(action, gesture(safeActive.service, start, arg.end?.let { pointIn(node, it) } ?: start, arg.duration))
    }
}

/** The back key. */
data object Back : NodeAction("back") {
    override suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult {
        updateGlobalSnapshot(node)
        return ActionResult(action, safeActive.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK))
    }
}

/** A point of the node's bounds: left and top count from their left and top edge, right and bottom back from the other two; a side left out is the centre. */
fun pointIn(node: AccessibilityNodeInfo, position: Position?): PointF {
    val bounds = Rect().also(node::getBoundsInScreen)
    val x = position?.left?.toFloatOrNull()?.let { bounds.left + it } ?: position?.right?.toFloatOrNull()?.let { bounds.right - it }
    val y = position?.top?.toFloatOrNull()?.let { bounds.top + it } ?: position?.bottom?.toFloatOrNull()?.let { bounds.bottom - it }
    return PointF(x ?: bounds.exactCenterX(), y ?: bounds.exactCenterY())
}

private fun gesture(service: AccessibilityService, from: PointF, to: PointF, duration: Long): Boolean {
    val path = Path().apply {
        moveTo(from.x, from.y)
        lineTo(to.x, to.y)
    }
    val stroke = GestureDescription.StrokeDescription(path, 0, duration.coerceAtLeast(1))
    return service.dispatchGesture(GestureDescription.Builder().addStroke(stroke).build(), null, null)
}

/** The screen of the last action: its app, activity and size, as the action log reads it. */
@Volatile
var globalSnapshot: SnapshotEntity? = null

fun updateGlobalSnapshot(node: AccessibilityNodeInfo) {
    val metrics = App.instance.resources.displayMetrics
    globalSnapshot = SnapshotEntity(System.currentTimeMillis(), node.packageName?.toString().orEmpty(), ActivityChangeHandler.activityId,
        metrics.heightPixels, metrics.widthPixels, metrics.widthPixels > metrics.heightPixels)
}
