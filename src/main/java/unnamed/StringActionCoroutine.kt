/*
 * Routes an action string by call site. Sites 0 and 1 send action requests that differ only in
 * their last argument, site 2 passes the string to the rule actions, and any other site queues a
 * channel task.
 */
package unnamed

suspend fun StringActionCoroutine(
    callSite: Int,
    action: String,
): Any? {
    return when (callSite) {
        0 -> {
            ActionDispatcher.runAction(ActionRequest(action, null, 0))
            Unit
        }
        1 -> {
            ActionDispatcher.runAction(ActionRequest(action, null, 1))
            Unit
        }
        2 -> RuleRepository.actions.handle(action)
        else -> {
            val owner = SubscriptionRepository.updateChannel
            owner.execute(ChannelTask(action, null, 1))
            Unit
        }
    }
}
