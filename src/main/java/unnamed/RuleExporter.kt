/*
 * Runs settings-page actions on the main activity as a suspend function of a coroutine scope,
 * picking the action from a kind byte set by the secondary constructor. Kind 10 deletes rules,
 * sets a side message and opens page 2. Kind 11 resets rules and opens page 2. Any other kind
 * refreshes rule groups on IO and then reshows the detail. It also builds a JSON export of learned
 * rules, keeping for each app only the groups whose name contains the learned-rule label.
 */
package unnamed

import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class RuleExporter(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to 0, so an instance made with the primary constructor alone always reaches
     * reloadDetail.
     */
    private var kind: Byte = 0

    /** The rows of the settings page, by kind: 6 reshows the detail, 10 deletes GKD rules, 11 the converted ones. */
    @Suppress("UNUSED_PARAMETER")
    constructor(activity: MainActivity, completion: Any?, kind: Byte) : this(activity) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        10 -> deleteRulesAndNotify()
        11 -> deleteRulesAndOpen()
        else -> reloadDetail()
    }

    suspend fun loadAppListStep() = activity.loadAppList()

    suspend fun loadStatsStep() = activity.loadStats()

    /** 延迟 250ms 后，若当前页为 0 则重新打开该页 */
    suspend fun openPageAfterDelay() {
        delay(250)
        // After the delay, page 0 is opened again only if it is still the current page.
        if (activity.currentPage != 0) return
        activity.openPage(0)
    }

    /** 后台刷新后重新显示详情 */
    suspend fun reloadDetail() {
        withContext(Dispatchers.IO) {
            refreshRuleGroups()
        }
        // This runs back on the caller's dispatcher, after the IO refresh has finished.
        activity.reshowDetail()
    }

    /** 加载规则组 */
    suspend fun loadRuleGroupsStep() = activity.loadRuleGroups()

    suspend fun loadPendingStep() = activity.loadPending()

    /** 删除 GKD 规则 */
    suspend fun deleteRules() = withContext(Dispatchers.IO) {
        RuleDeleter.deleteAll()
    }

    /** 删除规则 + 提示 + 跳转 */
    suspend fun deleteRulesAndNotify() {
        withContext(Dispatchers.IO) { deleteRules() }
        activity.currentSide = "已删除 GKD 规则"
        activity.openPage(2)
    }

    /** 后台处理后跳转 */
    suspend fun deleteRulesAndOpen() {
        withContext(Dispatchers.IO) { RuleDeleter.resetAll() }
        activity.openPage(2)
    }

    /** 导出学习规则 */
    suspend fun exportGlobalRules(): String? {
        // Returns null when no global group can be loaded.
        val gl = activity.loadGlobalGroup() ?: return null
        val appsArray = JSONArray()
        for (group in gl.apps) {
            val activityRules = group.groups.filter { it.name.contains("学习规则") }
            // Apps with no matching group are left out of the export entirely.
            if (activityRules.isEmpty()) continue
            val appObj = JSONObject().apply {
                put("id", group.id)
                // The name falls back to the id when it is absent.
                put("name", group.name ?: group.id)
                val groupsArray = JSONArray()
                for (rule in activityRules) {
                    val ruleArray = JSONArray()
                    for (r in rule.rules) {
                        val ro = JSONObject().apply {
                            // Optional fields are written only when non-null, so absent ones are
                            // left out rather than stored as JSON null. A missing rule name
                            // becomes the learned-rule label.
                            put("name", r.name ?: "学习规则")
                            r.action?.let { put("action", it) }
                            r.matches?.let { put("matches", JSONArray(it)) }
                            r.anyMatches?.let { put("anyMatches", JSONArray(it)) }
                            r.excludeMatches?.let { put("excludeMatches", JSONArray(it)) }
                        }
                        ruleArray.put(ro)
                    }
                    val go = JSONObject().apply {
                        put("key", rule.key)
                        put("name", rule.name)
                        put("desc", rule.desc ?: "")
                        // Every exported group is marked enabled, and a missing desc becomes an
                        // empty string.
                        put("enable", true)
                        put("rules", ruleArray)
                    }
                    groupsArray.put(go)
                }
                put("groups", groupsArray)
            }
            appsArray.put(appObj)
        }
        // Returns null instead of a document with an empty apps array when no app matched.
        if (appsArray.length() == 0) return null
        val root = JSONObject().apply {
            put("id", -2)
            put("name", "学习规则")
            put("version", 1)
            put("apps", appsArray)
        }
        // Indents the output by two spaces under a fixed header of id -2 and version 1.
        return root.toString(2)
    }

    /**
     * Moves the whole export onto the IO dispatcher and passes its nullable result through.
     */
    suspend fun exportOnIo() = withContext(Dispatchers.IO) {
        exportGlobalRules()
    }
}
