package unnamed

import li.gkd.app.service.EventService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runTask0() {
    ServiceHub.instance.awaitReady()
}

suspend fun runTask1() {
    // 300 ms timeout here; runTask4 uses 3000 ms.
    val flow = Handlers.withTimeoutAction(ServiceFlows.flow, 300L)
    flow.collect(ActionBinder(DelayOption(), DispatchHub.debounceAction, 2))
}

suspend fun runTask2() {
    ServiceHub.instance.awaitReady()
}

suspend fun runTask3() {
    val value = StartHub.lazyValue.value
    withContext(Dispatchers.IO, StateWorker(value, null))
}

suspend fun runTask4() {
    val flow = Handlers.withTimeoutAction(FlowTransforms.wrap(FlowAdapter(FlowStates.stateFlow, 2)), 3000L)
    FlowAdapter(flow, 1).collect(DispatchHub.timeoutCollector)
}

suspend fun runTask5(): Any? {
    return FlowQueries.first(FlowStates.adaptedFlow, Worker(2, null, 3))
}

suspend fun runTask6() {
    val dao = Flows.database().actionLogDao()
    val count: Int? = StateFactory.perform(Worker(2, null, 0), dao.db, true, false)
    // A null count becomes 0, which the clamp below raises to 1.
    val value = count ?: 0
    // never store less than 1
    EventService.storedCount = if (value >= 1) value else 1
}

suspend fun runTask7() {
    val dao = Flows.database().actionLogDao()
    StateFactory.perform(UpdateWorker(2, null, 0), dao.db, false, true)
}

suspend fun runTask8(x: Boolean): Boolean {
    return x
}

suspend fun runTask9(x: Boolean): Boolean {
    return !x
}

suspend fun runTask10() {
    SuspendHub.stateFlow.collect(ActionBinder(DelayOption(), DispatchHub.stateAction, 2))
}

/**
 * Declared Nothing: collecting this flow never completes, so the task ends only by cancellation or
 * exception.
 */
suspend fun runTask11(): Nothing {
    // init runs before the holder flow is collected.
    BitmapUtils.init()
    BitmapUtils.holder.flow.collect(DispatchHub.syncCollector)
}
