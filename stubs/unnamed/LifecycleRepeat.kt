package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Stand-ins for the lambdas inside androidx.lifecycle's repeatOnLifecycle and Compose's
// animateValueAsState, which ConsentDialogTask's other kinds hold.

/** The block that repeatOnLifecycle runs each time the lifecycle reaches its state. */
typealias RepeatBlock = suspend CoroutineScope.() -> Unit

/**
 * repeatOnLifecycle's observer: [startEvent] launches [block] in [parentScope], [cancelEvent]
 * cancels it, and ON_DESTROY ends the wait in [continuation].
 */
class RepeatObserver(
    private val startEvent: Lifecycle.Event?,
    private val launchedJob: Ref.ObjectRef<Job?>,
    private val parentScope: CoroutineScope,
    private val cancelEvent: Lifecycle.Event?,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: RepeatBlock,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            startEvent -> launchedJob.element = parentScope.launch { mutex.withLock { coroutineScope { block() } } }
            cancelEvent -> {
                launchedJob.element?.cancel()
                launchedJob.element = null
            }
            Lifecycle.Event.ON_DESTROY -> continuation.resume(Unit)
            else -> Unit
        }
    }
}

/** animateValueAsState's step: animates to [target] with the spec in [spec], then tells [listener]. */
@Suppress("UNUSED_PARAMETER")
class LatestValueTask(
    private val target: Any?,
    private val animatable: AnimatedFloat,
    private val spec: MutableState<*>,
    private val listener: MutableState<*>,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = target as Float
        if (value == animatable.value) return
        animatable.animateTo(value, spec.value as TweenCurve)
        @Suppress("UNCHECKED_CAST")
        (listener.value as ((Float) -> Unit)?)?.invoke(animatable.value)
    }
}
