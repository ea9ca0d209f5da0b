/*
 * Holds shared default instances and times a callback. It runs a counter's tracking on the default
 * dispatcher kind and converts the counted value into an elapsed time.
 */
package unnamed

object TimedCallHelper {

    val DEFAULT_POLICY = ByteState(0x01)
    val NOOP_HANDLER = NoopHandler()
    val IDLE_STATE = IdleCollector()

    suspend fun measureElapsed(callback: TimedSource, timeoutMs: Long): ElapsedTime {
        val counter = ElapsedCounter()
        callback.runWithPriority(DispatcherKind.Default) {
            counter.track(callback, timeoutMs)
        }
        return ElapsedTime(callback.toElapsed(counter.value))
    }
}
