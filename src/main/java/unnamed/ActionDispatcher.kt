package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionDispatcher(
    private val owner: EventHost,
    private val target: TargetInfo,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = dispatch();

    suspend fun dispatch() {
        // Without a sink the event is dropped.
        val callback = owner.eventSink ?: return;
        // Kinds 0 and 1 send the same wrapped event; kind 2 sends the target itself.
        when (kind.toInt()) {
            0 -> callback.send(TargetEvent(target));
            1 -> callback.send(TargetEvent(target));
            2 -> callback.send(target);
            else -> callback.send(TargetUpdate(target));
        }
    }

    /** Under the same name, the app's runner of queued requests, and how many reports it has sent. */
    companion object {
        @JvmField
        var counter = 0L

        suspend fun runTask(request: TaskRequest) = request.run()

        suspend fun runAction(request: ActionRequest) = request.run()
    }
}

