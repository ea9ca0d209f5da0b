package unnamed

import li.gkd.app.subscription.RawSubscription
import li.gkd.db.SubsItemEntity

/** The local subscription (-2) as the rule editors load and save it. */
class RuleRepository private constructor() {
    fun load(): RawSubscription? = SubscriptionRepository.loadState().subscriptions[-2L]

    suspend fun save(subscription: RawSubscription) {
        val item = SubscriptionRepository.loadState().subsItems.firstOrNull { it.id == -2L } ?: SubsItemEntity(id = -2L, order = 0)
        SubscriptionRepository.saveSubscription(subscription, item)
    }

    companion object {
        val instance = RuleRepository()

        /** The queue that the rule actions run in. */
        val actions = UpdateChannel()
    }
}
