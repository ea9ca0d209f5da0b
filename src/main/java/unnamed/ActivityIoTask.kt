package unnamed

import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The IO work of SubscriptionEnabler's kinds 0 and 1: switches the local subscription (-2) and
 * keeps the repository's row in step.
 */
@Suppress("UNUSED_PARAMETER")
class ActivityIoTask private constructor(private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity?, item: String, enabled: Boolean, completion: Any?, kind: Int) : this(enabled)

    constructor(activity: MainActivity?, dialog: DialogModel, owner: MainActivity, enabled: Boolean) : this(enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        Flows.subsItemDao().updateLocalEnable(enabled)
        SubscriptionRepository.updateSubsItems(Flows.subsItemDao().queryAll())
    }
}
