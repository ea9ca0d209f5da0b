package unnamed

import li.gkd.app.subscription.RawSubscription
import li.gkd.app.subscription.RawSubscription.RawApp
import li.gkd.app.subscription.RawSubscription.RawAppGroup
import li.gkd.app.subscription.RawSubscription.RawCategory
import li.gkd.app.subscription.RawSubscription.RawGlobalApp
import li.gkd.app.subscription.RawSubscription.RawGlobalGroup
import li.gkd.db.SubsAppGroupConfigEntity
import li.gkd.db.SubsCategoryConfig
import li.gkd.db.SubsGlobalGroupConfigEntity
import li.gkd.db.SubsItemEntity

// Which rules are in effect: what ScopeResolver works out from the subscriptions, the installed
// apps and the config tables, and what it hands on.

/** A load that is still running, failed, or gave its value. */
abstract class ResultState

/** Still loading; also what an empty run gives, such as an update with nothing to do. */
class EmptyResult : ResultState() {
    companion object {
        @JvmField
        val INSTANCE = EmptyResult()

        val instance get() = INSTANCE
    }
}

class FailedResult(@JvmField val exception: Throwable) : ResultState()

/** A load that succeeded with [value]. */
class AccessibilityServiceType(@JvmField val value: Any?) : ResultState()

/** The subscriptions by id. */
class RuleSetsHolder(@JvmField val map: Map<Long, RawSubscription>)

/** A subscription in use, with its subs_item row. */
class SlotMatch(@JvmField val slot: SubsItemEntity, @JvmField val group: RawSubscription)

data class TripleKey(val first: Any?, val second: Any?, val third: Any?)

/** The config of a rule group in one subscription (an app group's or a global group's). */
interface GroupConfig

/** The group's switch in the config: null leaves it to the group. */
val GroupConfig.switch: Boolean?
    get() = when (this) {
        is SubsAppGroupConfigEntity -> enable
        is SubsGlobalGroupConfigEntity -> enable
        else -> null
    }

/** An app group of a subscription, with whether it is in effect. */
class FilterEntry(
    @JvmField val item: RawAppGroup,
    @JvmField val group: RawSubscription,
    @JvmField val slot: SubsItemEntity,
    @JvmField val config: GroupConfig?,
    @JvmField val rule: RawApp,
    @JvmField val enabled: Boolean,
) {
    val model get() = item
    val groupKey get() = item.key
}

/** A global group of a subscription in effect, with its switch and the apps its config leaves out. */
class GlobalFilterEntry(
    @JvmField val item: RawGlobalGroup,
    @JvmField val group: RawSubscription,
    @JvmField val slot: SubsItemEntity,
    @JvmField val config: GroupConfig?,
) {
    @JvmField
    val enable: Boolean? = config?.switch

    @JvmField
    val exclusion: Lazy<AppExclusion> = lazy { AppExclusion.of((config as? SubsGlobalGroupConfigEntity)?.exclude) }

    val model get() = item
    val groupKey get() = item.key
    val enabled get() = enable != false
}

/**
 * The apps that a global group's config takes out or puts back, one per line of its exclude
 * text: "app" leaves the app out, "!app" keeps it in.
 */
class AppExclusion(@JvmField val excludedApps: Map<String, Boolean>) {
    companion object {
        fun of(text: String?) = AppExclusion(
            text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
                .associate { if (it.startsWith("!")) it.substring(1) to false else it to true }
        )
    }
}

/**
 * What ScopeResolver works out: the global groups in effect with how many of them act on each
 * app, the enabled groups of each app, all app group entries, and the apps with a rule that fits.
 */
class RuleFilterResult(
    @JvmField val items: List<GlobalFilterEntry>,
    @JvmField val itemExtras: Map<*, *>,
    @JvmField val filterExtras: Map<String, List<RawAppGroup>>,
    @JvmField val filters: Map<String, List<FilterEntry>>,
    @JvmField val activeAppIds: Set<String>,
)

/** The rules in effect, with the installed apps they were worked out for. */
class PartialResult(@JvmField val data: RuleFilterResult, @JvmField val owners: Map<String, AppInfo>)

/** Whether a group is on: its config's switch, else its category's, else the group's own, else on. */
object RuleMatcher {
    @JvmStatic
    fun matches(group: Any, config: GroupConfig?, category: RawCategory?, categoryConfig: SubsCategoryConfig?): Boolean =
        config?.switch ?: categoryConfig?.enable ?: category?.enable ?: when (group) {
            is RawAppGroup -> group.enable
            is RawGlobalGroup -> group.enable
            else -> null
        } ?: true
}

/** Why a global group doesn't act on an app. */
enum class DisableReason {
    /** The group's apps list switches the app off. */
    SubscriptionApp,

    /** The app has an app group of the same name. */
    SameNameAppGroup,

    /** The user switched the group off. */
    UserDisabled,

    /** The app is switched off on the device. */
    AppDisabled,

    /** The group acts only on the apps it lists. */
    NotInApps,

    /** No rule acts on this app itself. */
    SelfApp,
}

object RuleStatusUtils {
    /** The last entry of [appId] in the apps list of [group]. */
    @JvmStatic
    fun resolveApp(group: RawGlobalGroup, filter: Any?, appId: String): RawGlobalApp? = group.apps?.lastOrNull { it.id == appId }

    /** Whether the installed version of [component] fits the version conditions of [app]. */
    @JvmStatic
    fun matchesApp(app: RawGlobalApp, component: AppInfo): Boolean =
        app.versionCode?.matches(component.versionCode) != false && app.versionName?.matches(component.versionName) != false

    @JvmStatic
    fun getDisableReason(group: RawGlobalGroup, appId: String, scopeName: String, enabledIds: Set<*>, enable: Boolean?, listed: Boolean): DisableReason? =
        when {
            appId == scopeName -> DisableReason.SelfApp
            enable == false -> DisableReason.UserDisabled
            appId !in enabledIds -> DisableReason.AppDisabled
            group.matchAnyApp == false && !listed -> DisableReason.NotInApps
            else -> null
        }
}

/** Timing that replaces a group's own for one app: null keeps it, a timeout of -1 clears it. */
class AppOverride(@JvmField val delay: Long?, @JvmField val maxCount: Int?, @JvmField val timeout: Long?)

/** The per-app timing overrides in force; the app sets none of its own. */
object OverrideRegistry {
    @JvmField
    val overrides: MutableMap<String, AppOverride> = HashMap()
}
