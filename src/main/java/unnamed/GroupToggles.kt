package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.CoroutineScope
import li.gkd.db.SubsAppConfigEntity
import li.gkd.db.SubsAppGroupConfigEntity
import li.gkd.db.SubsGlobalGroupConfigEntity

// Switching rules of the local subscription (-2) on and off: per app, per group, and in bulk.

/** An app whose groups BatchRunner switches. */
data class Profile(val key: String)

/** A group, by key, that BatchRunner switches. */
data class ProfileOption(val index: Int)

/** A group switch as BatchRunner hands it on: the new state ([defaults] marks what keeps its value). */
@Suppress("UNUSED_PARAMETER")
class OptionToggle(defaults: Int, val enabled: Boolean)

/** Where a group switch goes: [mode] 1 is a global group, 2 a group of one app; [force] is the new state. */
data class FilterModel(val mode: Int, val force: Boolean)

/**
 * One switch in the local subscription: of a whole app (enabled, appId), or of one group of an
 * app (appId, groupKey, toggle).
 */
@Suppress("UNUSED_PARAMETER")
class ToggleTask private constructor(private val appId: String, private val groupKey: Int?, private val enabled: Boolean) {
    constructor(enabled: Boolean, appId: String, completion: Any?, kind: Int) : this(appId, null, enabled)

    constructor(appId: String, groupKey: Int, toggle: OptionToggle, completion: Any?) : this(appId, groupKey, toggle.enabled)

    suspend operator fun invoke() {
        val db = Flows.database()
        if (groupKey == null) {
            // The app switch is CoroutineTask's kind 7, which this task's first form stands for.
            FrameBridge.run { completion -> CoroutineTask(enabled, appId, completion, 7.toByte()).invoke(SessionScope(), completion) }
        } else {
            val old = db.appGroupConfigDao().queryAll().firstOrNull { it.subsId == -2L && it.appId == appId && it.groupKey == groupKey }
            db.appGroupConfigDao().upsert(SubsAppGroupConfigEntity(-2L, appId, groupKey, enabled, old?.exclude ?: ""))
        }
    }
}

/** Runs database tasks in one transaction. */
object DbTasks {
    suspend fun run(db: RoomDatabase, task: ToggleTask) = db.withTransaction { task() }
}

/** Switches a group of the local subscription: a global one (mode 1) or one of [appId] (mode 2). */
@Suppress("UNUSED_PARAMETER")
class RequirementCheckJob private constructor(private val appId: String?, private val groupKey: Int, private val model: FilterModel) : suspend () -> Unit {
    constructor(groupKey: Int, model: FilterModel, completion: Any?) : this(null, groupKey, model)

    constructor(appId: String, groupKey: Int, model: FilterModel, completion: Any?) : this(appId, groupKey, model)

    override suspend fun invoke() {
        val db = Flows.database()
        if (model.mode == 1 || appId == null) {
            val old = db.globalGroupConfigDao().queryAll().firstOrNull { it.subsId == -2L && it.groupKey == groupKey }
            db.globalGroupConfigDao().upsert(SubsGlobalGroupConfigEntity(-2L, groupKey, model.force, old?.exclude ?: "", old?.matchAnyApp))
        } else {
            ToggleTask(appId, groupKey, OptionToggle(3, model.force), null)()
        }
    }
}

/** Sets the activities that a group of an app leaves out ([text], one per line) and its switch. */
@Suppress("UNUSED_PARAMETER")
class ShareGo(
    private val text: String,
    private val activity: MainActivity?,
    private val board: BoardItem,
    private val enabled: Boolean,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        Flows.database().appGroupConfigDao().upsert(SubsAppGroupConfigEntity(-2L, board.appId, board.id, enabled, text))
}

/** Switches many groups at once; kind 0 also says so (see toggleBatch). */
@Suppress("UNUSED_PARAMETER")
class RuleToggleWorker(
    private val rules: List<*>,
    private val activity: MainActivity,
    private val enable: Boolean,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity) : this(emptyList<Any>(), activity, false, null, 1)

    override suspend fun invoke(scope: CoroutineScope) = toggle(rules, enable)

    suspend fun toggle(items: List<*>, enable: Boolean) {
        Flows.database().withTransaction {
            for (item in items) {
                val group = item as BoardItem
                ToggleTask(group.appId, group.id, OptionToggle(3, enable), null)()
            }
        }
    }
}
