package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive

// Stand-ins for the frame loop (Compose's withFrameNanos on the monotonic frame clock) and for the
// flow plumbing that ThrottledRetryCoroutine's other kinds use.

/** Stand-in for JobKt.isActive(context). */
object ItemScanner {
    fun hasMore(context: CoroutineContext) = context.isActive
}

/** A frame callback: it gets the frame time in nanoseconds. */
fun interface FrameCallback {
    fun onFrame(frameTimeNanos: Long)
}

/** Stand-in for Compose's frame callback of a running animation; kind 1 does nothing per frame. */
@Suppress("UNUSED_PARAMETER")
class ScopeCallback(kind: Int) : FrameCallback {
    override fun onFrame(frameTimeNanos: Long) = Unit
}

/** Stand-in for the monotonic frame clock of a context: a frame every 16 ms. */
class ObservedScope private constructor() {
    /** TypedProvider kind 1's use of the name, which nothing reaches. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Byte) : this()

    suspend fun run(callback: FrameCallback) {
        delay(16)
        callback.onFrame(System.nanoTime())
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun of(context: CoroutineContext) = ObservedScope()
    }
}

/** Stand-in for the signals that ThrottledRetryCoroutine's last kind follows. */
object SignalSource {
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

/** Stand-in for a flow operator of the lambda group: kind 7 passes each value on. */
@Suppress("UNUSED_PARAMETER")
class FlowTransform(val upstream: Flow<Any?>, kind: Int)

/** Stand-in for kotlinx.coroutines.flow.FlowKt's transform. */
object FlowOperators {
    fun transform(transform: FlowTransform): Flow<Any?> = transform.upstream
}

/** Stand-in for kotlinx.coroutines.flow.FlowKt's collect. */
object FlowCollectors {
    suspend fun collectWith(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** Stand-in for the collector of ThrottledRetryCoroutine's last kind: it keeps whether each signal is on. */
@Suppress("UNUSED_PARAMETER")
class ScopedCollector(private val scope: Any?, private val holder: BooleanHolder, completion: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value == true
    }
}
