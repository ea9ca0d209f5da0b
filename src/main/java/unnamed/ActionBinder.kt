/*
 * Routes each collected value through one of several behaviours picked by kind, with owner and
 * delegate cast to whatever that kind needs. Interaction events are tracked in lists, either to
 * set a Boolean state, to compute hover, focus and press bit flags, or to start fade animations on
 * a lazily created overlay. The other kinds map values, skip the first value, stop at the first
 * match, or turn a subscriber count into a single START command.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The owner and delegate types must match kind, or the first emit fails with ClassCastException.
 */
class ActionBinder(
    @JvmField val owner: Any?,
    @JvmField val delegate: Any?,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {

    // Sends START once, on the first positive count.
    suspend fun invokeWithCount(count: Int) {
        // Zero or negative counts do nothing, and the shared BooleanRef keeps later positive
        // counts from sending START again.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before emitting, so START is not retried if the emit throws.
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                val event = value as Event
                val list = owner as ArrayList<Any?>
                // Removed and Cleared remove the Added event that start refers to, and a start
                // that is not in the list changes nothing, so the state stays true while any Added
                // is left.
                when (event) {
                    is Added -> list.add(event)
                    is Removed -> list.remove(event.start)
                    is Cleared -> list.remove(event.start)
                }
                (delegate as MutableState<Boolean>).value = !list.isEmpty()
            }
            1 -> {
                val collector = owner as FlowCollector<Any?>
                // The transformed value, not the input, is passed on, and this call suspends until
                // the downstream emit returns.
                val result = (delegate as ValueTransformer).transform(value)
                collector.emit(result)
            }
            2 -> {
                // Drops the first value and forwards the rest.
                val skipped = owner as Ref.IntRef
                val countVal = skipped.element
                // Once the counter reaches 1 it is no longer incremented, so it cannot overflow.
                if (countVal >= 1) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = countVal + 1
                }
            }
            3 -> {
                // Keeps the first value matching the predicate and stops the collection.
                if ((owner as suspend (Any?) -> Boolean)(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    // The match is stored before throwing, so it is in place when the collection
                    // unwinds, and values that do not match change nothing.
                    throw FlowAbortedException(this)
                }
            }
            4 -> {
                val event = value as Event
                val tracker = delegate as Tracker
                val buffer = owner as Buffer
                // Each end or cancel event removes the start event it refers to.
                when (event) {
                    is HoverStart, is FocusStart, is PressStart -> buffer.add(event)
                    is HoverEnd -> buffer.remove(event.start)
                    is FocusEnd -> buffer.remove(event.start)
                    is PressEnd -> buffer.remove(event.start)
                    is PressCancel -> buffer.remove(event.start)
                }
                // Only the first size entries of content are read. For example, HoverStart plus
                // PressStart gives 2 or 4 = 6, and duplicate starts set the same bit once.
                var sum = 0
                val arr = buffer.content
                val n = buffer.size
                for (index in 0 until n) {
                    val item = arr[index]
                    sum = when (item as Event) {
                        is HoverStart -> sum or 2
                        is FocusStart -> sum or 1
                        is PressStart -> sum or 4
                        else -> sum
                    }
                }
                // The tracker is updated after every event, even when the flags are unchanged.
                tracker.flags.update(sum)
            }
            5 -> {
                val event = value as Event
                val isArrival = event is PressEvent
                val host = owner as IndicationHost
                // Press events go to the host only once it is sized, and before that they are
                // queued in pending.
                if (isArrival) {
                    if (host.sized) {
                        host.onPress(event as PressEvent)
                    } else {
                        host.pending.add(event)
                    }
                } else {
                    val coroutineScope = delegate as CoroutineScope
                    var state = host.overlay
                    // The overlay is created on the first non-press event, with alpha starting at
                    // 0 and a 0.01 threshold, and the drawing is invalidated before it is stored
                    // on the host.
                    if (state == null) {
                        val bounded = host.bounded
                        val alphaSource = host.alphaSource
                        state = OverlayState()
                        state.bounded = bounded
                        state.alphaSource = alphaSource
                        state.alpha = AnimatedFloat(0.0f, Converters.floatConverter, 0.01f)
                        state.events = ArrayList<Any?>()
                        invalidateDrawing(host)
                        host.overlay = state
                    }
                    val currentList = state.events as ArrayList<Any?>
                    // Other event types return here without touching current, so the overlay may
                    // already exist with an empty list.
                    when (event) {
                        is HoverStart -> currentList.add(event)
                        is HoverEnd -> currentList.remove(event.start)
                        is FocusStart -> currentList.add(event)
                        is FocusEnd -> currentList.remove(event.start)
                        is Added -> currentList.add(event)
                        is Removed -> currentList.remove(event.start)
                        is Cleared -> currentList.remove(event.start)
                        else -> return
                    }
                    // The newest remaining event decides the fade. For example, after HoverStart
                    // then FocusStart, FocusStart wins, and a FocusEnd brings back HoverStart.
                    val newArrival = currentList.lastOrNull() as Event?
                    if ((state.current as Event?) != newArrival) {
                        if (newArrival != null) {
                            (state.alphaSource as AlphaSource).read()
                            // The target alpha is 0.08 for hover, 0.1 for focus, 0.16 for Added
                            // and 0 otherwise.
                            val intensity: Float = when (newArrival) {
                                is HoverStart -> 0.08f
                                is FocusStart -> 0.1f
                                is Added -> 0.16f
                                else -> 0.0f
                            }
                            val curve: TweenCurve = when (newArrival) {
                                is HoverStart -> TweenCurves.normal
                                is FocusStart -> TweenCurve(45, Easings.standard)
                                is Added -> TweenCurve(45, Easings.standard)
                                else -> TweenCurves.normal
                            }
                            coroutineScope.launch(block = FadeInTask(state, intensity, curve, null))
                        } else {
                            // When the list is empty, the fade-out curve is taken from the event
                            // that was on top, with Added getting 150 and standard easing.
                            val previousArrival2 = state.current as Event?
                            val curve: TweenCurve = when (previousArrival2) {
                                is HoverStart -> TweenCurves.normal
                                is FocusStart -> TweenCurves.normal
                                is Added -> TweenCurve(150, Easings.standard)
                                else -> TweenCurves.normal
                            }
                            coroutineScope.launch(block = OverlayTask(state, curve, null, 2))
                        }
                        // Recording the new top event makes a repeat of the same event skip the
                        // animation.
                        state.current = newArrival
                    }
                }
            }
            else -> invokeWithCount((value as Number).toInt())
        }
    }
}
