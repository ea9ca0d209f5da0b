package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works out which rules are in effect, as the rule lists show them and matching takes them:
 * the config tables are read in one transaction (MappedCollector kind 10), ScopeResolver combines
 * them with the subscriptions and the installed apps, and MappedCollector links the rules.
 * The accessibility service asks on every event, so the same subscriptions, installed apps and
 * config tables give the last result again instead of walking all apps anew.
 */
object RuleStatusSource {
    private class Resolved(val subscriptions: Map<*, *>, val apps: Map<*, *>, val config: SubscriptionConfigSnapshot, val result: PartialResult?)

    @Volatile
    private var last: Resolved? = null

    suspend fun resolve(context: Context): PartialResult? {
        val subscriptions = SubscriptionRepository.loadState().subscriptions
        val apps = StateFactory.cacheOrNull()?.appMap ?: StateFactory.load(context)
        val config = collect(10, Unit) as SubscriptionConfigSnapshot
        last?.let { if (it.subscriptions === subscriptions && it.apps === apps && it.config == config) return it.result }
        val resolver = ScopeResolver(4, null)
        resolver.state = AccessibilityServiceType(RuleSetsHolder(subscriptions))
        resolver.context = ScopeInfo(apps, context.packageName)
        resolver.input = config
        val result = (resolver.invokeSuspend(Unit) as? AccessibilityServiceType)?.value as PartialResult?
        last = Resolved(subscriptions, apps, config, result)
        return result
    }

    /** The rules in effect, linked for matching. */
    suspend fun resolvedRules(context: Context): ResolvedRules? {
        val status = resolve(context) ?: return null
        return (collect(11, AccessibilityServiceType(status)) as AccessibilityServiceType).value as ResolvedRules
    }

    private suspend fun collect(kind: Int, value: Any?): Any? {
        var out: Any? = null
        MappedCollector(FlowCollector { out = it }, kind.toByte()).emit(value)
        return out
    }
}
