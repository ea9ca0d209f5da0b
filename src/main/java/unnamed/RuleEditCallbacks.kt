package unnamed

import com.xiwang.jumper.MainActivity

/**
 * The delete button of the rule editor: kind 0 asks first, kind 1 deletes rule [position] of group
 * [groupId] of app [appId] from the local subscription.
 */
class ConfirmCallback(
    private val activity: MainActivity,
    private val appId: String,
    private val groupId: Int,
    private val position: Int,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) {
            activity.showDeleteDialog("删除此规则", "确定删除？", ConfirmCallback(activity, appId, groupId, position, 1.toByte()))
        } else {
            activity.runAction {
                deleteRule(appId, groupId, position)
                activity.reshowDetail()
            }
        }
    }
}

/** The save button of the rule editor: takes the name, the action and the selectors, one per line. */
class DeleteCallback(
    private val activity: MainActivity,
    private val appId: String,
    private val groupId: Int,
    private val position: Int,
) : (List<String>) -> Unit {
    override fun invoke(values: List<String>) {
        val (name, action, selectors) = values
        activity.runAction {
            RuleUpdateCoroutine(appId, groupId, position, name.ifBlank { null }, action.ifBlank { null },
                selectors.lines().map { it.trim() }.filter { it.isNotEmpty() })
            activity.reshowDetail()
        }
    }
}
