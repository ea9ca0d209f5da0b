/*
 * Sets one enable value on many profile options by running a ToggleTask per option against the
 * database. A runner built from only the activity has no items. Callers use batch on it, which
 * builds a new runner that carries the items and enable value and runs it in the caller's
 * coroutine context.
 */
package unnamed

import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.Flows as DbSet

class BatchRunner(
    private val items: List<Pair<Profile, List<ProfileOption>>>,
    private val activity: MainActivity,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: MainActivity) : this(emptyList(), activity, false)

    override suspend fun invoke(scope: CoroutineScope) = run(scope);

    /** Switches every group of [groups], app by app, as one batch. */
    suspend fun batch(groups: List<BoardItem>, enable: Boolean) {
        // Items with app ids a, b, a become Profile(a) paired with two options and Profile(b) with
        // one, in the order each app first appears.
        val byApp = groups.groupBy { it.appId }.map { (app, items) -> Profile(app) to items.map { ProfileOption(it.id) } }
        BatchRunner(byApp, activity, enable).run(CoroutineScope(kotlin.coroutines.coroutineContext))
    }

    // A failing option is skipped so the remaining ones still run.
    suspend fun run(scope: CoroutineScope) {
        for ((profile, options) in items) {
            for (option in options) {
                runCatching {
                    // Each option is its own DbTasks call, run one after another in list order.
                    // OptionToggle always gets 3 along with this runner's flag.
                    DbTasks.run(
                        DbSet.database(),
                        ToggleTask(
                            profile.key,
                            option.index,
                            OptionToggle(3, enabled),
                            null
                        )
                    );
                }
            }
        }
    }
}
