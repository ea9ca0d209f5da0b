package unnamed

import kotlinx.coroutines.CoroutineScope
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription
import li.gkd.db.SubsAppConfigEntity
import li.gkd.db.SubsItemEntity

// The work that RuleLoader runs in a transaction or on the IO dispatcher.

/** Switches the rules of one app in the local subscription on or off. */
@Suppress("UNUSED_PARAMETER")
class SystemAppToggle(private val enable: Boolean, private val appId: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = Flows.database().appConfigDao().upsert(SubsAppConfigEntity(enable, -2L, appId))
}

/** Imports rules text as the local subscription, under [title]. */
@Suppress("UNUSED_PARAMETER")
class RuleImporter(private val source: String, private val title: String, completion: Any?) : suspend (CoroutineScope) -> RuleSummary {
    override suspend fun invoke(scope: CoroutineScope) = importLocalRules(source, title) as RuleSummary
}

/**
 * Puts the app's built-in rules (the asset BUILTIN_RULES) into the local subscription, with the
 * splash-rule timing of RuleLoader, then switches app rules off once.
 */
@Suppress("UNUSED_PARAMETER")
class BuiltinRulesInstaller(private val app: App, completion: Any?) : suspend (CoroutineScope) -> RuleSummary {
    override suspend fun invoke(scope: CoroutineScope): RuleSummary {
        RuleLoader.syncSnapshot()
        val text = AssetReader(app).use { it.readText(BUILTIN_RULES) }
        val previous = SubscriptionRepository.loadState().subscriptions[-2L]
        val order = Flows.subsItemDao().queryAll().firstOrNull { it.id == -2L }?.order ?: 0
        val rules = RuleLoader.stripSplashRules(RawSubscription.parse(text, true))
            .copy(id = -2L, name = App.LOCAL_SUBSCRIPTION_NAME, version = (previous?.version ?: 0) + 1)
        SubscriptionRepository.saveSubscription(rules, SubsItemEntity(id = -2L, order = order))
        RuleLoader.disableSystemAppsByDefault(app, rules)
        return RuleLoader.buildSummary(rules, "已加载内置规则")
    }

    companion object {
        const val BUILTIN_RULES = "rules.json"
    }
}

/** The local subscription as it stands when no file could be read. */
data class OwnerSnapshot(val name: String, val ruleSummary: String)

/** Starts the subscriptions afresh in memory with an empty local subscription. */
@Suppress("UNUSED_PARAMETER")
class SubscriptionInitializer(private val owner: OwnerSnapshot, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SubscriptionRepository.startInMemory(RawSubscription(id = -2L, name = owner.name))
}
