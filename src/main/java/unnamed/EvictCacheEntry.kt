package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

/**
 * Runs after a delay and evicts the key only if it still maps to the Job of the calling
 * coroutine.
 */
class EvictCacheEntry(
    private val delayMillis: Long,
    private val cache: CacheHolder,
    private val callback: Initializer,
    private val key: CacheKey,
) {
    suspend operator fun invoke() {
        delay(this.delayMillis)

        // With no Job in the context, handle is null, so a missing key also matches and
        // the callback still runs.
        val handle = coroutineContext[Job]
        val deferredH = synchronized(this.cache.map) {
            if (this.cache.map[this.key] == handle) {
                this.cache.map -= this.key
                true
            } else {
                // the key now belongs to another handle; keep it
                false
            }
        }

        // The callback runs after the lock is released.
        if (deferredH) this.callback.get()
    }
}

class SettleAnimation(
    private val axis: AxisState,
    private val amount: Long,
    private val lastValue: FloatBox,
) {
    // animates from the projected amount back to zero
    suspend fun invoke(receiver: ScrollReceiver) {
        val start = this.axis.project(this.amount)
        Animations.animateBetween(
            start,
            0.0f,
            AnimationSpecs.withDefaults(0.0f, 0.0f, null, 7),
            AnimationStep(this.lastValue, this.axis, receiver, 5),
        )
    }
}
