package unnamed

import li.gkd.app.subscription.RawSubscription.RawRule

// The rules in effect, linked for matching: MappedCollector builds them from ScopeResolver's result.

/** What the links of a group's rules share: the time the rules were resolved. */
object RuleDefaults {
    @JvmField
    val context = LinkContext(System.currentTimeMillis())
}

class LinkContext(@JvmField val resolvedAt: Long)

/** A rule of a global group in effect, linked to the other rules of its group. */
class ItemLink(
    @JvmField val rule: RawRule,
    @JvmField val entry: GlobalFilterEntry,
    @JvmField val owners: Map<String, AppInfo>,
    @JvmField val context: LinkContext,
) {
    /** The links of the rules of the same group, this one among them. */
    var group: List<ItemLink> = emptyList()
        private set

    fun link(links: Map<*, List<ItemLink>>) {
        group = links[entry.model].orEmpty()
    }
}

/** A rule of an app group in effect, linked to the other rules of its group. */
class FilterLink(
    @JvmField val rule: RawRule,
    @JvmField val entry: FilterEntry,
    @JvmField val owner: AppInfo?,
    @JvmField val context: LinkContext,
) {
    /** A rule acts only when it has a selector that must match. */
    val enabled get() = !rule.matches.isNullOrEmpty() || !rule.anyMatches.isNullOrEmpty()

    var group: List<FilterLink> = emptyList()
        private set

    fun link(links: Map<*, List<FilterLink>>) {
        group = links[entry.model].orEmpty()
    }
}

/** The linked rules in effect: the global ones, and the app ones by app, with what they came from. */
class ResolvedRules(
    @JvmField val itemLinks: List<ItemLink>,
    @JvmField val items: List<GlobalFilterEntry>,
    @JvmField val itemExtras: Map<*, *>,
    @JvmField val filterLinks: Map<String, List<FilterLink>>,
    @JvmField val filterExtras: Map<String, *>,
    @JvmField val filters: Map<String, List<FilterEntry>>,
)

// The values that MappedCollector's other kinds take apart.

class ResultHolder(@JvmField val pair: Any?)

class MapHolder(@JvmField val map: Map<*, *>)

class MapHolderRef(@JvmField val mapHolder: MapHolder?)

class FlagsState(@JvmField val primaryFlag: Boolean, @JvmField val secondaryFlag: Boolean, @JvmField val enabled: Boolean)

data class FlagsPair(val first: Boolean, val second: Boolean)

class NamePair(@JvmField val first: String, @JvmField val second: String)
