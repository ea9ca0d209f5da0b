package unnamed

import li.gkd.app.subscription.RawSubscription

/**
 * Deletes rules from the local subscription. Groups that the third-party converter made carry
 * its description (see LttRuleConverter.toRuleSet); all others came from subscription files.
 */
object RuleDeleter {
    private const val CONVERTED = "\u674e\u8df3\u8df3\u89c4\u5219\u8f6c\u6362"

    /** Deletes the imported rules and the global fallback groups; converted rules stay. */
    suspend fun deleteAll() = edit { local ->
        local.copy(apps = keep(local) { it.desc == CONVERTED }, globalGroups = emptyList())
    }

    /** Deletes every converted rule. */
    suspend fun resetAll() = edit { local -> local.copy(apps = keep(local) { it.desc != CONVERTED }) }

    private fun keep(local: RawSubscription, group: (RawSubscription.RawAppGroup) -> Boolean) =
        local.apps.map { app -> app.copy(groups = app.groups.filter(group)) }.filter { it.groups.isNotEmpty() }

    private suspend fun edit(change: (RawSubscription) -> RawSubscription) {
        val local = RuleRepository.instance.load() ?: return
        RuleRepository.instance.save(change(local).copy(version = local.version + 1))
    }
}

/** Reads the subscriptions again, as they are stored. */
suspend fun refreshRuleGroups() = SubscriptionRepository.loadSubscription()
