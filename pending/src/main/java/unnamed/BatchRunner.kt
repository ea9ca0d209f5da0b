package unnamed

import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.CoroutineScope

class BatchRunner(
    private val items: List<Pair<Profile, List<ProfileOption>>>,
    private val activity: MainActivity,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope);

    // A failing option is skipped so the remaining ones still run.
    suspend fun run(scope: CoroutineScope) {
        // Every option of every profile gets the same enabled value.
        for ((profile, options) in items) {
            for (option in options) {
                runCatching {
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
