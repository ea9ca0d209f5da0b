/*
 * Runs one of three coroutine bodies, chosen by kind14. Kind 0 reads a channel and launches a
 * LatestValueTask for each value it takes. Kind 1 counts down a label on a dialog's TextView once
 * a second, then enables the view and adds a click listener. Any other kind suspends while a
 * RepeatObserver watches a Lifecycle; when it finishes or is cancelled, the launched job is
 * cancelled and the observer removed. The fields first to fourth take a different type in each
 * branch.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class ConsentDialogTask : suspend (CoroutineScope) -> Unit {

    /**
     * Selects the branch that invoke runs.
     */
    @JvmField
    val kind14: Byte
    /**
     * Holds the remaining-seconds ref in kind 1, so the caller that owns the ref sees each
     * decrement.
     */
    @JvmField
    var counter: Any? = null
    /**
     * In kind 1 this holds the Dialog, not a coroutine scope.
     */
    @JvmField
    var scope: Any? = null
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(
        remaining: Ref.IntRef,
        dialog: Dialog,
        view: TextView,
        handled: Ref.BooleanRef,
        result: Ref.ObjectRef<Any?>,
        callback: ResultCallback,
    ) {
        // The six-argument constructor always builds a kind 1 task.
        this.kind14 = 1
        this.counter = remaining
        this.scope = dialog
        this.first = view
        this.second = handled
        this.third = result
        this.fourth = callback
    }

    /**
     * Here counter and scope stay null; kind 0 and the lifecycle branch read only first to fourth.
     */
    constructor(
        a: Any?,
        b: Any?,
        c: Any?,
        d: Any?,
        kind: Byte,
    ) {
        this.kind14 = kind
        this.first = a
        this.second = b
        this.third = c
        this.fourth = d
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind14.toInt()) {
            0 -> {
                // Each received value is replaced by a newer one if it is already waiting.
                val channel = first as ReceiveChannel<Any?>
                for (item in channel) {
                    // At most one waiting value is taken; with a, b and c queued, a is received, b
                    // replaces it and is launched, and c is launched on the next pass.
                    val latest = channel.tryReceive().getOrNull() ?: item
                    // Launches are not awaited, so tasks for successive values may overlap; the
                    // loop ends when the channel is closed.
                    coroutineScope.launch(
                        block = LatestValueTask(
                            latest,
                            second as AnimatedFloat,
                            third as MutableState<*>,
                            fourth as MutableState<*>,
                            null,
                            0,
                        ),
                    )
                }
            }
            1 -> {
                val dialog = scope as Dialog
                val curSecs = counter as Ref.IntRef
                val view = first as TextView

                // Counts down once per second while the dialog is showing.
                while (curSecs.element > 0 && dialog.isShowing) {
                    // Starting from 3 the label shows 3, 2 and 1, about a second apart.
                    view.text = "同意并开启（${curSecs.element}s）"
                    delay(1000L)
                    // If the dialog is dismissed, the loop stops early and leaves the counter
                    // above zero.
                    curSecs.element--
                }

                // A dismissed dialog gets no enabled button and no listener.
                if (dialog.isShowing) {
                    view.text = "同意并开启"
                    view.isEnabled = true
                    view.alpha = 1.0f
                    val handled = second as Ref.BooleanRef
                    val result = third as Ref.ObjectRef<*>
                    val callback = fourth as ResultCallback
                    view.setOnClickListener(ConsentClickListener(handled, result, callback, 2))
                }
            }
            else -> {
                val lifecycle = first as Lifecycle
                // A destroyed lifecycle returns at once, with nothing registered.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                // Refs let the finally block reach the job and observer created inside the
                // suspending block.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    val targetState = second as Lifecycle.State
                    val parentScope = third as CoroutineScope
                    val block = fourth as RepeatBlock
                    // Suspends until the observer resumes the continuation or this coroutine is
                    // cancelled; either way the finally block runs.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val startEvent = when (targetState.ordinal) {
                            2 -> Lifecycle.Event.ON_CREATE
                            3 -> Lifecycle.Event.ON_START
                            4 -> Lifecycle.Event.ON_RESUME
                            else -> null
                        }
                        val cancelEvent = when (targetState.ordinal) {
                            2 -> Lifecycle.Event.ON_DESTROY
                            3 -> Lifecycle.Event.ON_STOP
                            4 -> Lifecycle.Event.ON_PAUSE
                            else -> null
                        }
                        // One mutex per run is handed to the observer with the job ref and the
                        // block.
                        val mutex = Mutex()
                        val lifecycleObserver = RepeatObserver(startEvent, launchedJob, parentScope, cancelEvent, cont, mutex, block)
                        observer.element = lifecycleObserver
                        // A lifecycle already past the start event replays it to the new observer
                        // during this call.
                        lifecycle.addObserver(lifecycleObserver)
                    }
                } finally {
                    launchedJob.element?.cancel(null)
                    observer.element?.let { lifecycle.removeObserver(it) }
                }
            }
        }
    }
}
