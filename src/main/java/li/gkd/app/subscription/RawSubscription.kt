package li.gkd.app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import unnamed.CodecRegistry
import unnamed.IntegerMatcherSerializer
import unnamed.LazySerializer
import unnamed.NamedRule
import unnamed.RawGlobalAppSerializer
import unnamed.SerializerAdapter
import unnamed.SwipeArgSerializer

/**
 * A subscription of click rules as its JSON file holds it: rule groups per app, global rule
 * groups that apply across apps, and the categories that switch groups together. The local
 * subscription, which the user's imports go into, has id -2.
 */
@Serializable
data class RawSubscription(
    @JvmField val id: Long,
    @JvmField val name: String = "",
    @JvmField val version: Int = 0,
    @JvmField val apps: List<RawApp> = emptyList(),
    @JvmField val categories: List<RawCategory> = emptyList(),
    @JvmField val globalGroups: List<RawGlobalGroup> = emptyList(),
    /** A subscription file may switch itself off. */
    @SerialName("enable") val isEnabled: Boolean = true,
) {
    fun withApps(apps: List<RawApp>) = copy(apps = apps)

    fun getCategory(key: Int?): RawCategory? = categories.firstOrNull { it.key == key }

    /** For each global group, the apps that have an app group of the same name, which it leaves to them. */
    @Transient
    @JvmField
    val appIdsByGroupKey: Lazy<Map<Int, Set<String>>> = lazy {
        globalGroups.associate { global -> global.key to apps.filter { app -> app.groups.any { it.name == global.name } }.map { it.id }.toSet() }
    }

    companion object {
        /** Reads a subscription file; a [local] one becomes the local subscription (-2). */
        fun parse(text: String, local: Boolean): RawSubscription =
            CodecRegistry.defaultCodec.json.decodeFromString(serializer(), text).let { if (local) it.copy(id = -2L) else it }
    }

    @Serializable
    data class RawApp(
        @JvmField val id: String,
        @JvmField val name: String? = null,
        @JvmField val groups: List<RawAppGroup> = emptyList(),
    )

    @Serializable
    data class RawCategory(
        @JvmField val key: Int,
        @JvmField val name: String,
        @JvmField val enable: Boolean? = null,
    )

    /**
     * A rule group of one app: its rules are tried in order, and the first match acts. A group
     * acts at most [actionMaximum] times, [actionCd] ms apart, [actionDelay] ms after it matched,
     * and stops matching [matchTime] ms after [resetMatch] (an activity change, say) started it.
     */
    @Serializable
    data class RawAppGroup(
        @JvmField val key: Int,
        override val name: String,
        @JvmField val desc: String? = null,
        @JvmField val enable: Boolean? = null,
        @JvmField val priority: Int? = null,
        @JvmField val actionCd: Long? = null,
        @JvmField val actionDelay: Long? = null,
        @JvmField val actionMaximum: Int? = null,
        @JvmField val matchTime: Long? = null,
        @JvmField val resetMatch: String? = null,
        @JvmField val categoryKey: Int? = null,
        @JvmField val versionCode: IntegerMatcher? = null,
        @JvmField val versionName: StringMatcher? = null,
        @JvmField val rules: List<RawRule> = emptyList(),
    ) : NamedRule {
        fun withKey(key: Int) = copy(key = key)

        fun withTiming(actionDelay: Long?, actionMaximum: Int?, matchTime: Long?, rules: List<RawRule>) =
            copy(actionDelay = actionDelay, actionMaximum = actionMaximum, matchTime = matchTime, rules = rules)

        /** A group can act only when each of its rules has something to match. */
        fun isValid() = rules.all { !it.matches.isNullOrEmpty() || !it.anyMatches.isNullOrEmpty() }
    }

    /** A rule group for every app that its apps list, or for all apps. */
    @Serializable
    data class RawGlobalGroup(
        @JvmField val key: Int,
        override val name: String,
        @JvmField val desc: String? = null,
        @JvmField val enable: Boolean? = null,
        @JvmField val matchAnyApp: Boolean? = null,
        @JvmField val apps: List<RawGlobalApp>? = null,
        @JvmField val rules: List<RawRule> = emptyList(),
    ) : NamedRule {
        /** The filters that pick apps besides the apps list: this model has none, so each app is checked once. */
        @Transient
        @JvmField
        val appFilters: List<Any?> = emptyList()
    }

    /**
     * One rule: the selectors that must all match ([matches]), of which one must ([anyMatches]),
     * or none may ([excludeMatches]), and the action on the matched node.
     */
    @Serializable
    data class RawRule(
        @JvmField val key: Int? = null,
        @JvmField val name: String? = null,
        @JvmField val action: String? = null,
        @JvmField val position: Position? = null,
        @JvmField val swipeArg: SwipeArgument? = null,
        @JvmField val matches: List<String>? = null,
        @JvmField val anyMatches: List<String>? = null,
        @JvmField val excludeMatches: List<String>? = null,
        @JvmField val actionDelay: Long? = null,
        @JvmField val actionMaximum: Int? = null,
        @JvmField val matchTime: Long? = null,
        @JvmField val versionCode: IntegerMatcher? = null,
        @JvmField val versionName: StringMatcher? = null,
    ) {
        fun withTiming(actionDelay: Long?, actionMaximum: Int?, matchTime: Long?) =
            copy(actionDelay = actionDelay, actionMaximum = actionMaximum, matchTime = matchTime)
    }

    /** An app that a global group takes in or leaves out, by activity and version. */
    @Serializable(with = RawGlobalAppSerializer::class)
    data class RawGlobalApp(
        @JvmField val id: String,
        @JvmField val enable: Boolean? = null,
        @JvmField val activityIds: List<String>? = null,
        @JvmField val excludeActivityIds: List<String>? = null,
        @JvmField val versionCode: IntegerMatcher? = null,
        @JvmField val versionName: StringMatcher? = null,
    ) {
        /** The serializer's constructor; [seen] marks the elements that were read, absent ones stay null. */
        constructor(
            seen: Int,
            id: String?,
            enable: Boolean?,
            activityIds: List<String>?,
            excludeActivityIds: List<String>?,
            versionCode: IntegerMatcher?,
            versionName: StringMatcher?,
        ) : this(id ?: "", enable, activityIds, excludeActivityIds, versionCode, versionName)

        companion object {
            @JvmField
            val lazySerializers: Array<LazySerializer?> = arrayOf(null, null, stringList(), stringList(), null, null)

            private fun stringList() = LazySerializer(lazy(LazyThreadSafetyMode.PUBLICATION) {
                SerializerAdapter(ListSerializer(String.serializer()))
            })
        }
    }

    /** A condition on a number, such as an app's version code. */
    @Serializable(with = IntegerMatcherSerializer::class)
    data class IntegerMatcher(
        @JvmField val minimum: Int? = null,
        @JvmField val maximum: Int? = null,
        @JvmField val include: List<Int>? = null,
        @JvmField val exclude: List<Int>? = null,
    ) {
        /** The serializer's constructor; absent elements stay null. */
        @Suppress("UNUSED_PARAMETER")
        constructor(seen: Int, minimum: Int?, maximum: Int?, include: List<Int>?, exclude: List<Int>?) :
            this(minimum, maximum, include, exclude)

        fun matches(value: Long): Boolean =
            (minimum == null || value >= minimum) && (maximum == null || value <= maximum) &&
                (include == null || include.any { it.toLong() == value }) && exclude?.any { it.toLong() == value } != true

        companion object {
            @JvmField
            val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, intList(), intList())

            private fun intList() = lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(Int.serializer())
            }
        }
    }

    /** A condition on a text, such as an app's version name. */
    @Serializable
    data class StringMatcher(
        @JvmField val pattern: String? = null,
        @JvmField val include: List<String>? = null,
        @JvmField val exclude: List<String>? = null,
    ) {
        fun matches(value: String?): Boolean =
            (pattern == null || value != null && Regex(pattern).matches(value)) &&
                (include == null || value in include) && exclude?.contains(value) != true
    }

    /** A point relative to a node's bounds, each side an expression. */
    @Serializable
    data class Position(
        @JvmField val left: String? = null,
        @JvmField val top: String? = null,
        @JvmField val right: String? = null,
        @JvmField val bottom: String? = null,
    )

    /** A swipe from [start] to [end] (or back to start) over [duration] milliseconds. */
    @Serializable(with = SwipeArgSerializer::class)
    data class SwipeArgument(
        @JvmField val start: Position,
        @JvmField val end: Position? = null,
        @JvmField val duration: Long,
    ) {
        /** The serializer's constructor; an absent end stays null. */
        @Suppress("UNUSED_PARAMETER")
        constructor(seen: Int, start: Position?, end: Position?, duration: Long) : this(start ?: Position(), end, duration)
    }
}
