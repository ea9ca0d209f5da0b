/*
 * Runs one Room transaction whose block is a RequirementCheckJob built from the board item's id,
 * with a FilterModel mode chosen by whether a target string is given; the object is itself a
 * suspend block taking a CoroutineScope.
 */
package unnamed

import androidx.room.withTransaction
import com.xiwang.jumper.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RuleApplyCoroutine(
    private val target: String?,
    private val activity: MainActivity,
    private val config: BoardItem,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null target uses mode 1 with only config.id; otherwise mode 2 also passes target
            // ahead of config.id.
            if (target == null) {
                Flows.database().withTransaction(
                    RequirementCheckJob(
                        config.id,
                        FilterModel(1, force),
                        null
                    )
                )
            } else {
                Flows.database().withTransaction(
                    RequirementCheckJob(
                        target,
                        config.id,
                        FilterModel(2, force),
                        null
                    )
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other failure is
            // swallowed, so the transaction rolls back without being reported.
            throw e
        } catch (_: Throwable) {
        }
    }
}
