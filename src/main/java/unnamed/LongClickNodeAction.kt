/*
 * Defines a node action that records a global snapshot of the node and then sends an accessibility
 * long click.
 */
package unnamed

import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data object LongClickNode : NodeAction("longClickNode") {

    override suspend fun perform(node: AccessibilityNodeInfo, safeActive: ActionContext): ActionResult {
        val p = action

        updateGlobalSnapshot(node)

        val ok = node.performAction(AccessibilityNodeInfo.ACTION_LONG_CLICK)
        if (ok) {
            // Waits half a second only after an accepted click; a failed click returns at once.
            delay(500L.toDuration(DurationUnit.MILLISECONDS))
        }
        return ActionResult(p, ok)
    }
}
