package unnamed

import android.content.Context
import android.database.SQLException
import li.gkd.app.service.EventService
import li.gkd.db.SubsAppConfigDao as AppConfigDao
import li.gkd.db.SubsAppConfigEntity as AppConfig
import unnamed.Flows as AppDatabase
import unnamed.StateStream as MappedStream

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 */
class CoroutineTask : SuspendLambdaBase, SuspendFunction2 {
    /**
     * Resume point for the current kind. Each branch stores the next value here before calling a
     * suspending function, so a resume re-enters the right step. A label that a kind never sets
     * fails with an illegal-state error.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Selects the body in create, invokeSuspend and invoke. Values 0 to 6 each pick their own
     * body, and any other value runs the app-config body (kind 7).
     */
    @JvmField
    val kind: Byte

    @JvmField
    val third: Any?

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(second: Any?, third: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    constructor(kind: Byte, completion: CoroutineContinuation?, third: Any?) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Builds a fresh instance with the same captured fields, so each invoke starts at label 0 with
     * its own resume state. Only kind 1 keeps value, storing it as second for the refresh loop;
     * the other kinds drop it.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val third = this.third
        return when (kind.toInt()) {
            0 -> CoroutineTask(second as StateCell, third as InputGuard, completion, 0)
            1 -> {
                val task = CoroutineTask(1, completion, third as EventService)
                task.second = value
                task
            }
            2 -> CoroutineTask(first as CoroutineContextRef, second as FlowSource, third as ChannelSink, completion, 2)
            3 -> CoroutineTask(first as TransactionState, second as BooleanHolder, third as ObjectHolder, completion, 3)
            4 -> CoroutineTask(second as DeferredImpl, third as List<*>, completion, 4)
            5 -> CoroutineTask(first as Source, second as ContextHandler, third as Context, completion, 5)
            6 -> CoroutineTask(6, completion, third as OnceInitializer)
            else -> CoroutineTask(second as Boolean, third as String, completion, 7)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitResult.INSTANCE
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val flagState = second as StateCell
                val guard = third as InputGuard
                var failure: Throwable? = null
                when (label.toInt()) {
                    0 -> {
                        CoreFunctions.throwOnFailure(result)
                        try {
                            // Marks the state first, then blocks user input. A throw from either
                            // step is caught so the guard reset below can still run.
                            flagState.updateState(null, true)
                            label = 1
                            if (guard.setMode(InputBlockMode.PreventUserInput, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        CoreFunctions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> {
                        CoreFunctions.throwOnFailure(result)
                        return unit
                    }
                    3 -> {
                        val pending = first as Throwable
                        CoreFunctions.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reset the guard whether the body finished or failed
                if (failure != null) {
                    // The reset runs only if the mode was actually set; otherwise the failure is
                    // rethrown at once.
                    if (guard.isModeSet()) {
                        val reset = ResetTask(guard, null, 1)
                        // Kept in first so label 3 can rethrow it once the reset resumes. If the
                        // reset itself fails, throwOnFailure at that label throws the reset's
                        // error instead.
                        first = failure
                        label = 3
                        if (StateRunner.runWith(flagState, reset, this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success the reset is likewise skipped when no mode is set.
                if (!guard.isModeSet()) {
                    return unit
                }
                val reset = ResetTask(guard, null, 1)
                label = 2
                if (StateRunner.runWith(flagState, reset, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            1 -> {
                val service = third as EventService
                val scope = second as TaskScope?
                var failure: Throwable? = null
                when (label.toInt()) {
                    // Label 0 goes straight to the loop, so the first refresh comes only after one
                    // delay.
                    0 -> CoreFunctions.throwOnFailure(result)
                    1 -> try {
                        CoreFunctions.throwOnFailure(result)
                        // The scope is kept in second across every suspension because locals do
                        // not survive a resume.
                        second = scope
                        label = 2
                        if (service.refresh(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        CoreFunctions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        CoreFunctions.throwOnFailure(result)
                        return unit
                    }
                    4 -> {
                        val pending = first as Throwable
                        CoreFunctions.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure == null) {
                    try {
                        // Refresh once a second while the scope is active
                        while (CommonUtils.isActive(scope)) {
                            // 1000 ms, so there is one refresh per second while the scope is
                            // active.
                            val interval = SpecUtils.toDuration(1000, DurationUnitKind.MILLISECONDS)
                            second = scope
                            label = 1
                            if (CoreFunctions.delay(interval, this) === suspended) {
                                return suspended
                            }
                            second = scope
                            label = 2
                            if (service.refresh(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Whether the loop ended normally or threw, one final refresh runs, like a finally
                // block. Label 3 then returns and label 4 rethrows the stored failure.
                if (failure == null) {
                    // The scope is no longer needed once the loop is over.
                    second = null
                    label = 3
                    if (service.refresh(this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                second = null
                first = failure
                label = 4
                if (service.refresh(this) !== suspended) {
                    throw failure
                }
                return suspended
            }

            2 -> {
                val sink = third as ChannelSink
                val flow = second as FlowSource
                val context = first as CoroutineContextRef
                when (label.toInt()) {
                    0 -> {
                        CoreFunctions.throwOnFailure(result)
                        // With an empty context the flow is collected here directly. Any other
                        // context goes through withContext so that collection runs in that
                        // context.
                        if (Equality.areEqual(context, EmptyContext.INSTANCE)) {
                            val collector = SinkCollector(sink, 0)
                            label = 1
                            if (flow.collect(collector, this) !== suspended) {
                                return unit
                            }
                        } else {
                            val task = CollectTask(flow, sink, null, 16)
                            label = 2
                            if (ContextSwitch.withContext(context, task, this) !== suspended) {
                                return unit
                            }
                        }
                        return suspended
                    }
                    1, 2 -> {
                        CoreFunctions.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3 -> {
                val transaction = first as TransactionState
                val state = label.toInt()
                val error: SQLException = if (state != 0) {
                    if (state != 1 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume only an SQLException is turned into a value; any other failure
                    // propagates.
                    try {
                        CoreFunctions.throwOnFailure(result)
                        return unit
                    } catch (e: SQLException) {
                        e
                    }
                } else {
                    CoreFunctions.throwOnFailure(result)
                    try {
                        // Depth counts nested transactions, and reaching zero only clears current.
                        // The END or ROLLBACK below runs on every call, chosen by the holder's
                        // flag.
                        if (transaction.depth.decrementAndGet() == 0) {
                            transaction.current = null
                        }
                        val commit = (second as BooleanHolder).value
                        val connection = transaction.connection
                        if (commit) {
                            label = 1
                            OpUtils.execSql(connection, "END TRANSACTION")
                        } else {
                            label = 2
                            OpUtils.execSql(connection, "ROLLBACK TRANSACTION")
                        }
                        return unit
                    } catch (e: SQLException) {
                        e
                    }
                }
                // Keep the original failure and attach the SQL error to it
                val pending = (third as ObjectHolder).value as Throwable?
                if (pending == null) {
                    // With no earlier failure, the SQL error is thrown on its own. Otherwise it is
                    // added as suppressed to that failure and the block returns normally, leaving
                    // the failure in the holder.
                    throw error
                }
                DbUtils.addSuppressed(pending, error)
                return unit
            }

            4 -> {
                val state = label.toInt()
                val value: Any?
                val results: Any?
                if (state == 2) {
                    // Label 2 resumes after awaitAll. The awaited value was kept in first across
                    // that suspension.
                    value = first
                    CoreFunctions.throwOnFailure(result)
                    results = result
                } else {
                    if (state == 1) {
                        CoreFunctions.throwOnFailure(result)
                        value = result
                    } else if (state == 0) {
                        CoreFunctions.throwOnFailure(result)
                        val deferred: Awaitable = second as DeferredImpl
                        label = 1
                        value = deferred.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val list = third as List<*>
                    first = value
                    label = 2
                    results = AwaitUtils.awaitAll(list, this)
                    if (results === suspended) {
                        return suspended
                    }
                }
                // Picks the first non-null entry as the failure. Example: results [null, e1, e2]
                // give ResultPair(value, e1), and all null gives ResultPair(value, null). Non-null
                // entries must be Throwable or the cast fails.
                var failure: Any? = null
                for (item in results as Iterable<*>) {
                    if (item as Throwable? != null) {
                        failure = item
                        break
                    }
                }
                return ResultPair(value, failure)
            }

            5 -> {
                val state = label.toInt()
                if (state == 3) {
                    CoreFunctions.throwOnFailure(result)
                    return result
                }
                if (state != 0 && state != 1 && state != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state != 2) {
                    val loaded: Any?
                    if (state == 1) {
                        CoreFunctions.throwOnFailure(result)
                        loaded = result
                    } else {
                        CoreFunctions.throwOnFailure(result)
                        val source = first as Source
                        label = 1
                        // The source is read on the background dispatcher and must yield a String,
                        // which the handler then receives together with the context.
                        loaded = ContextSwitch.withContext(DispatcherSet.BACKGROUND, LoadTask(3, null, source), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val text = loaded as String
                    val handler = second as ContextHandler
                    val context = third as Context
                    label = 2
                    if (handler.handle(context, text, this) === suspended) {
                        return suspended
                    }
                } else {
                    CoreFunctions.throwOnFailure(result)
                }
                // After handling, the config store is loaded and the first value of its mapped
                // state flow becomes this lambda's result. At label 3 that value is returned
                // directly.
                ConfigStore.ensureLoaded()
                val stream = ConfigStore.stateFlow
                val mapped = MappedStream(stream, 5)
                label = 3
                val firstValue = OpUtils.first(mapped, this)
                if (firstValue !== suspended) {
                    return firstValue
                }
                return suspended
            }

            6 -> {
                val state = label.toInt()
                val lock: Lock
                val initializer: OnceInitializer
                if (state == 0) {
                    CoreFunctions.throwOnFailure(result)
                    initializer = third as OnceInitializer
                    val mutex = initializer.mutex
                    // Mutex and initializer are saved before lock can suspend, because states 1
                    // and 2 read them back from first and second.
                    first = mutex
                    second = initializer
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                } else if (state == 1) {
                    initializer = second as OnceInitializer
                    lock = first as Lock
                    CoreFunctions.throwOnFailure(result)
                } else if (state == 2) {
                    initializer = second as OnceInitializer
                    lock = first as Lock
                    // done is set only when the load resumed without failure. On failure it stays
                    // false so a later call retries, and the lock is released on both paths.
                    try {
                        CoreFunctions.throwOnFailure(result)
                        initializer.done = true
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    lock.unlock(null)
                    return unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Run the loader only once, under the lock
                try {
                    // Rechecked after acquiring the lock, so callers that waited on the mutex skip
                    // the loader once another has finished.
                    if (!initializer.done) {
                        val loader = initializer.loader
                        first = lock
                        second = initializer
                        label = 2
                        if (loader.load(this) === suspended) {
                            return suspended
                        }
                        initializer.done = true
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return unit
            }

            else -> {
                val appId = third as String
                val enable = second as Boolean
                val dao: AppConfigDao
                val loaded: Any?
                when (label.toInt()) {
                    0 -> {
                        CoreFunctions.throwOnFailure(result)
                        dao = AppDatabase.database().appConfigDao()
                        // Reads the configs stored under subs_id -2. A row with that subs_id is
                        // written below only when the stored enable differs.
                        val ids = CoreFunctions.listOf(-2L)
                        first = dao
                        label = 1
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM subs_app_config WHERE subs_id IN (")
                        // One placeholder per id; here there is exactly one, binding -2.
                        CommonUtils.appendPlaceholders(builder, ids.size)
                        val sql = builder.append(")").toString()
                        val db = dao.db
                        loaded = DbUtils.runQuery(this, ConfigQueryTask(sql, ids, null, 0), db, true, false)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        dao = first as AppConfigDao
                        CoreFunctions.throwOnFailure(result)
                        loaded = result
                    }
                    2 -> {
                        CoreFunctions.throwOnFailure(result)
                        (result as Number).toInt()
                        return unit
                    }
                    3 -> {
                        CoreFunctions.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var match: AppConfig? = null
                for (item in loaded as Iterable<*>) {
                    if (Equality.areEqual((item as AppConfig).appId, appId)) {
                        match = item
                        break
                    }
                }
                // A missing row gives null, which never equals enable, so the config is inserted.
                // An equal flag means nothing is written.
                if (Equality.areEqual(match?.enable, enable)) {
                    return unit
                }
                val configs = arrayOf(AppConfig(enable, -2L, appId))
                // dao is not needed after the insert, so first is cleared before suspending.
                first = null
                label = 3
                val db = dao.db
                val inserted = DbUtils.runQuery(this, ConfigInsertTask(dao, configs, null, 29), db, false, true)
                if (inserted !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }

    /**
     * Kinds 0 to 6 take a TaskScope and kind 7 a SessionScope; a wrong receiver type throws
     * ClassCastException. Each call runs a fresh copy from label 0 with Unit as the initial
     * result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (kind.toInt()) {
            0, 1, 2, 3, 4, 5, 6 -> {
                val scope = value as TaskScope
                (create(completion as CoroutineContinuation?, scope) as CoroutineTask).invokeSuspend(unit)
            }
            else -> {
                val scope = value as SessionScope
                (create(completion as CoroutineContinuation?, scope) as CoroutineTask).invokeSuspend(unit)
            }
        }
    }
}
