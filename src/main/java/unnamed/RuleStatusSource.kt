package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works out which rules are in effect, as the rule lists show them and matching takes them:
 * the config tables are read in one transaction (MappedCollector kind 10), ScopeResolver combines
 * them with the subscriptions and the installed apps, and MappedCollector links the rules.
 */
object RuleStatusSource {
    suspend fun resolve(context: Context): PartialResult? {
        val resolver = ScopeResolver(4, null)
        resolver.state = AccessibilityServiceType(RuleSetsHolder(SubscriptionRepository.loadState().subscriptions))
        resolver.context = ScopeInfo(StateFactory.cacheOrNull()?.appMap ?: StateFactory.load(context), context.packageName)
        resolver.input = collect(10, Unit) as SubscriptionConfigSnapshot
        val result = resolver.invokeSuspend(Unit) as? AccessibilityServiceType ?: return null
        return result.value as PartialResult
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
