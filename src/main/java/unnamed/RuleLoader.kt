/*
 * Loads, imports and post-processes rule sets. The built-in load and the import both run on the IO
 * dispatcher under one shared mutex, so they never overlap. Other helpers do four jobs: rewrite
 * one app's splash-screen groups, count apps, groups and rules into a summary, switch off rule
 * groups for cached enabled apps only once (remembered by a preference flag), and make sure a
 * local subscription row with id -2 exists.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription as RuleSet
import li.gkd.db.SubsItemEntity

object RuleLoader {

    /**
     * Held by both loadRules and queryRules, so a built-in load and an import are serialised.
     */
    private val lock = Mutex()

    /**
     * Only groups of one hard-coded app id whose names contain "开屏" are changed: priority becomes
     * 0, resetMatch is cleared, and the group and every rule in it get a 1500 ms delay with at
     * most 2 actions. All other apps and groups are returned unchanged.
     */
    fun stripSplashRules(rules: RuleSet): RuleSet {
        return rules.copy(apps = rules.apps.map { group ->
            if (group.id != "com.tencent.qqsports") return@map group
            group.copy(groups = group.groups.map { item ->
                if (!item.name.contains("开屏")) return@map item
                item.copy(
                    priority = 0,
                    actionDelay = 1500L,
                    actionMaximum = 2,
                    resetMatch = null,
                    rules = item.rules.map { ruleItem ->
                        ruleItem.copy(actionDelay = 1500L, actionMaximum = 2)
                    },
                )
            })
        })
    }

    fun buildSummary(rules: RuleSet, title: String): RuleSummary {
        // Apps with no groups are not counted, and global groups add to the group total but not
        // the app total. For example, apps with 2 and 0 groups plus 1 global group give 1 app and
        // 3 groups.
        val groupCount = rules.apps.count { it.groups.isNotEmpty() }
        val ruleCount = rules.globalGroups.size + rules.apps.sumOf { it.groups.size }
        val itemCount = rules.apps.sumOf { g -> g.groups.sumOf { it.rules.size } } +
            rules.globalGroups.sumOf { it.rules.size }

        return RuleSummary(
            success = true,
            message = "$title · $groupCount 应用 / $ruleCount 规则组 / $itemCount 条",
            appCount = groupCount,
            groupCount = ruleCount,
            ruleCount = itemCount,
            reset = true
        )
    }

    suspend fun disableSystemAppsByDefault(context: Context, rules: RuleSet) {
        val prefs = context.getSharedPreferences("jumper", Context.MODE_PRIVATE)
        if (prefs.getBoolean("system_apps_default_off", false)) return

        // Uses the cached app map when it is non-empty. Otherwise it loads the map with a 15 s
        // timeout and returns without setting the flag, so a later call retries.
        val cached = StateFactory.cacheOrNull()?.appMap
        // Wait up to 15 seconds for the app list when it is not loaded yet
        val cache = if (!cached.isNullOrEmpty()) {
            cached
        } else {
            withTimeoutOrNull(15000L, AppInfoLoader(null)) ?: return
        }

        var count = 0
        rules.apps.forEach { group ->
            val appName = group.id
            if (group.groups.isEmpty()) return@forEach
            // Only apps that are in the cache and currently enabled are switched off, each in its
            // own transaction.
            val state = cache[appName] ?: return@forEach
            if (!state.enabled) return@forEach

            Flows.database().withTransaction(SystemAppToggle(false, appName, null))
            count++
        }

        // The flag is written even when count is 0, so every later call returns at once.
        prefs.edit().putBoolean("system_apps_default_off", true).apply()
        Log.i("jumper-rules", "system apps disabled by default: $count")
    }

    suspend fun loadRules(app: App): RuleSummary = lock.withLock {
        withContext(Dispatchers.IO, BuiltinRulesInstaller(app, null))
    }

    suspend fun syncSnapshot() {
        try {
            SubscriptionRepository.loadSubscription()
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("jumper-rules", "await snapshot failed, initialize again", e)
        }
        withContext(
            Dispatchers.IO,
            SubscriptionInitializer(OwnerSnapshot(name = "本地订阅", ruleSummary = "内存订阅"), null)
        )

        val current = Flows.subsItemDao().queryAll()
        // The id -2 row is inserted only when it is missing, so repeated calls never duplicate it.
        // Its order is the current minimum, or 0 when the table is empty.
        if (current.any { it.id == -2L }) return

        Flows.subsItemDao().insert(
            SubsItemEntity(id = -2L, order = current.minOfOrNull { it.order } ?: 0)
        )
    }

    suspend fun queryRules(source: String, title: String): RuleSummary {
        return lock.withLock {
            withContext(Dispatchers.IO, RuleImporter(source, title, null))
        }
    }
}
