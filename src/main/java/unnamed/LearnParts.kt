package unnamed

import li.gkd.app.service.EventService
import li.gkd.app.subscription.RawSubscription
import li.gkd.app.subscription.RawSubscription.RawRule

/*
 * Learn mode's data (PrivilegeHelper proposes selectors from the screen) and the task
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

/**
 * A learned candidate bound to what is done with it (lambda group; kind 26 tries it): its selector
 * must find a node on the accessibility service's screen, the node is clicked, and the candidate is
 * kept as a learned rule group of its app in the local subscription, unless a rule there has that
 * selector already. Each step that can't be done throws.
 */
class BoundAction(val candidate: LearnCandidate, val kind: Int) {
    suspend fun invoke(): Any? {
        val service = EventService.instance ?: error("the accessibility service is off")
        val root = service.rootInActiveWindow ?: error("no window to try ${candidate.selector} on")
        val node = Selector.parse(candidate.selector).find(root) ?: error("${candidate.selector} finds no node")
        val click = ClickNode.perform(node, ActionContext(service, RawRule(action = "click", matches = listOf(candidate.selector))))
        if (!click.result) error("the node of ${candidate.selector} took no click")
        SubscriptionRepository.updateChannel.execute {
            val local = RuleRepository.instance.load() ?: error("no local subscription")
            val app = local.apps.firstOrNull { it.id == candidate.appId }
            if (app?.groups.orEmpty().none { group -> group.rules.any { it.matches == listOf(candidate.selector) } }) {
                val request = RequestHolder(candidate.appId, candidate.label, candidate.selector)
                RuleRepository.instance.save(DispatchingFunction(request, 26).apply(local) as RawSubscription)
            }
        }
        return click
    }
}

/** The suspend block that runs a BoundAction (lambda group; kind 7). */
class SuspendTask(val kind: Int, val completion: Any?, val action: BoundAction) {
    suspend fun invoke(): Any? = action.invoke()
}
