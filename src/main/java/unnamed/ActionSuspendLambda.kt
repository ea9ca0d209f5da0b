/*
 * Helper functions that each hand their arguments to another object: running tasks, dispatching
 * scroll offsets, switching status logging, queuing subscription jobs on
 * SubscriptionRepository.updateChannel, showing toasts and collecting event streams. They keep no
 * state of their own and work through shared singletons such as StatusLogger,
 * SubscriptionRepository.updateChannel and BuiltinSerializers. showToast reads defaults from
 * BuiltinSerializers and caches a strategy there. collectLongs and collectFlags create a holder,
 * pass it into a channel job and return whatever the job left in it once execute returns.
 */
package unnamed

import android.view.View
import com.youjumpijump.R
import li.gkd.app.service.StatusService
import li.gkd.app.service.TrackService
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.withContext
import li.gkd.app.subscription.RawSubscription as SubscriptionState
import li.gkd.db.SubsItemEntity

suspend fun runDeferredTask(task: TaskRunner, request: ProbeRequest): Any? {
    return task.run(LaunchMode.DEFERRED, request)
}

/**
 * The two halves are read, scaled and repacked separately; for example, with reversed set, x =
 * 3.0F in the high half and y = -1.5F in the low half are dispatched as x = -3.0F and y = 1.5F.
 */
suspend fun runFloatScroll(state: ItemState, host: ScrollHost) {
    val factor = if (state.reversed) -1.0F else 1.0F
    val scroller: TimedSource = host.scroller
    val packed = state.packedOffset
    // Both floats packed into the long are negated when the state is reversed.
    val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) * factor
    val y = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) * factor
    // toLong() sign-extends, so without the mask a negative y such as -1.0F (0xBF800000) would
    // set all the high bits and erase x.
    val offset = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    scroller.dispatch(offset, false)
}

suspend fun runFloatButton(owner: SlotOwner, spec: MotionSpec) {
    val slot = owner.slot as ButtonSlot
    val f = 0.0F
    ButtonSlot.moveTo(slot, f, spec)
}

/**
 * The three flag values are cast to Boolean, so a value of any other type makes a cast throw
 * before StatusLogger is touched. When the third flag is false the subject is removed whatever the
 * other two are, and it is attached only when both the first and second flags are true.
 */
suspend fun runStatusTask(subject: StatusService, flags: FlagHolderState) {
    val kind = ServiceStatusKind.Status
    val reportOn = flags.first as Boolean
    val reportOff = flags.second as Boolean
    if (!(flags.third as Boolean)) {
        StatusLogger.remove(kind, subject)
    } else if (reportOn && reportOff) {
        StatusLogger.attach(kind, subject, null)
    } else {
        // 2038 is the overlay window type (TYPE_APPLICATION_OVERLAY).
        StatusLogger.add(kind, subject, subject, 2038)
    }
}

suspend fun collectStringList(resource: ConfigValue, values: Array<Any?>): Any? {
    val list = ArrayList<String>(values.size)
    // Each element is converted with toString(), so a null element becomes the text "null"; for
    // example, [1, null, "a"] becomes ["1", "null", "a"].
    for (value in values) {
        list.add(value.toString())
    }
    val ss = list.toTypedArray()
    val os = Arrays.copyOf(ss, ss.size)
    return ConfigReader.toText(resource, os)
}

suspend fun collectLongs(values: LongArray): Any? {
    // An empty array returns at once and no job is queued on the channel.
    if (values.isEmpty()) {
        return EmptyResult()
    }
    val holder = SuspendState()
    // The holder is preset, so if the job never sets a value, SubscriptionDefaults.empty is
    // returned.
    holder.value = SubscriptionDefaults.empty
    val channel = SubscriptionRepository.updateChannel
    channel.execute(TimedSourceHolder(values, holder, null, 6))
    return holder.value
}

suspend fun checkSubscriptionId(stored: SubscriptionState, item: SubsItemEntity) {
    val storedId = stored.id
    val itemId = item.id
    // The comparison uses equals, and on a mismatch the exception carries both ids as text before
    // any sync job is queued.
    if (storedId != itemId) {
        throw RuleException(
            RuleErrorCode.SubscriptionItemIdMismatch,
            CollectionsUtil.toList(arrayOf(storedId.toString(), itemId.toString())),
        )
    }
    val sync = ItemSyncCoroutine(stored, item)
    SubscriptionRepository.updateChannel.execute(sync)
}

suspend fun collectFlags(source: FlagSource): Any? {
    val holder = BooleanHolder()
    SubscriptionRepository.updateChannel.execute(
        TimedSourceHolder(source, holder, null, 8)
    )
    return holder.value
}

suspend fun runTransaction(scope: TaskScope, action: DispatchingFunction): Any? {
    // The action runs only when the current coroutine context carries a TransactionElement;
    // otherwise Logger.fail is called and null is returned if that call returns.
    if (scope.context().get(TransactionElement.Key) != null) {
        return action.apply(scope)
    }
    Logger.fail("Expected a TransactionElement in the CoroutineContext but none was found.")
    return null
}

fun showToast(message: CharSequence, force: Boolean, format: String) {
    // Nothing is shown unless force is set or a tracked activity or overlay is active, and the
    // logging step below still runs either way.
    if (force || ActivityTracker.instance.activeCount > 0 || OverlayTracker.activeCount > 0) {
        val request = ToastRequest()
        request.duration = -1
        request.text = message
        // Without a host, default dispatcher, default style or non-empty text, the toast is
        // skipped without any error.
        if (BuiltinSerializers.host != null && BuiltinSerializers.defaultDispatcher != null &&
            BuiltinSerializers.defaultStyle != null && message.length != 0
        ) {
            if (request.dispatcher == null) {
                request.dispatcher = BuiltinSerializers.defaultDispatcher
            }
            var strategy = request.strategy
            if (strategy == null) {
                strategy = BuiltinSerializers.defaultStrategy
                // The default strategy is created once and stored back, so later toasts reuse the
                // same instance.
                if (strategy == null) {
                    strategy = DefaultToastStrategy(3)
                    BuiltinSerializers.defaultStrategy = strategy
                }
                request.strategy = strategy
            }
            if (request.style == null) {
                request.style = BuiltinSerializers.defaultStyle
            }
            strategy.handle(request)
            // -1 marks a duration the strategy left unset; a 20-character text then gets 0 and a
            // 21-character text gets 1.
            if (request.duration == -1) {
                val text = request.text
                request.duration = if (text.length <= 20) 0 else 1
            }
            val dispatcher = request.dispatcher
            // The toast is shown from a runnable posted with a 100 ms delay rather than inline.
            ToastDispatcher.handler.postDelayed(ToastRunnable(dispatcher, request, 0), 100L)
        }
    }
    // An empty format skips logging.
    if (format.length > 0) {
        ToastHelper.log(arrayOf(message), format, "ToastUtils.kt")
    }
}

suspend fun forwardTrackEvent(service: TrackService, event: TrackEventHandler) {
    val stream = service.events
    val listener = SaveClickListener(event, 6)
    EventStream.collect(stream, listener)
}

suspend fun invokeActionWith(target: ActionOwner, argument: ActionInput): Any? {
    return target.handle(argument)
}

suspend fun runAndClose(owner: ActionOwner, task: ClosableTask) {
    // close runs exactly once on both paths, and any failure from loadAll is rethrown after close.
    try {
        owner.loadAll()
    } catch (e: Throwable) {
        task.close()
        throw e
    }
    task.close()
}

suspend fun passThroughValue(value: Any?, receiver: ValueReceiver) {
    receiver.accept(value)
}

suspend fun composeViewContext(owner: ComposeOwner, view: View) {
    try {
        withContext(owner.context, ComposeScope(2, null, 5))
    } finally {
        // The tag is cleared only if the view still points at this owner, so a context set on the
        // view meanwhile by another owner is kept; finally also runs on cancellation.
        if (WindowHelper.compositionContext(view) == owner) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
