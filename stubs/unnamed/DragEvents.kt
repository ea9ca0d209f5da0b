package unnamed

import kotlinx.coroutines.channels.Channel

// Stand-ins for Compose foundation's drag gesture node and its events, which the app doesn't run.

sealed class DragEvent

class DragStarted(val startPoint: Long) : DragEvent()

class DragStopped(val velocity: Long) : DragEvent()

object DragCancelled : DragEvent()

enum class InputPriority { Default, UserInput, PreventUserInput }

/** Stand-in for Compose's DraggableState: runs a drag under a priority. */
fun interface DragTarget {
    suspend fun mutate(priority: InputPriority, block: suspend () -> Unit)
}

/** Stand-in for Compose foundation's DragGestureNode. */
abstract class DragNode(val dragTarget: DragTarget) {
    var eventChannel: Channel<DragEvent>? = null

    abstract fun onDragStarted(event: DragStarted)

    abstract fun onDragStopped(event: DragStopped)

    abstract fun onDragCancelled()
}
