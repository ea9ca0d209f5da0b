/*
 * Wraps one deferred unit of work as a kind code plus a target object; apply() runs the body that
 * the code selects and casts the target to the type that body needs. Kind 14 is set by the
 * Activity constructor. It changes the window's edge handling depending on the SDK level, and it
 * is the only body that reads enabled. The other public constructor fixes enabled to false. Codes
 * without a branch of their own fall through to Cleanup.execute().
 */
package unnamed

import android.app.Activity
import android.os.Build
import li.gkd.app.service.EventService
import li.gkd.app.service.TrackService

/**
 * If the target's type differs from the one its kind expects, apply() throws ClassCastException.
 */
class BackgroundTask private constructor(
    private val kind: Byte,
    private val id: Any,
    var enabled: Boolean,
) {
    constructor(id: Activity, enabled: Boolean) : this(14, id, enabled)

    constructor(kind: Byte, id: Any) : this(kind, id, false)

    // kind selects which body runs on the stored target
    suspend fun apply(): Any? {
        // The result is the value of the chosen branch. Branches that end in Unit return Unit
        // rather than the result of their call.
        return when (this.kind.toInt()) {
            0 -> {
                val shared = Sharing.share(AppState.get().state, AppScope.get(), ValueMapper(1))
                shared.upstream.collect(WatcherCollector(this.id as StateWatcher))
            }

            1 -> {
                ActionDispatcher.runTask(this.id as TaskRequest)
                Unit
            }

            2 -> {
                ActionDispatcher.runAction(this.id as ActionRequest)
                Unit
            }

            3 -> {
                // New counters are made for each call, so counts do not carry over between apply()
                // runs.
                val first = IntBox()
                val second = IntBox()
                val third = IntBox()
                val session = this.id as RuleSession
                EventChannel.collectAll(
                    session.events.channel,
                    CounterCollector(first, second, third, session, 1),
                )
            }

            4 -> {
                val pending = (this.id as EventService).pendingEvents
                // Takes the whole pending list atomically by swapping in NoItems.instance. It
                // retries when another thread changed the value between the read and the swap, so
                // each list is drained only once. Events queued after the swap wait for the next
                // run.
                var value: Any?
                do {
                    value = pending.value
                } while (!pending.compareAndSet(value, NoItems.instance))
                val collection = value as List<*>
                // An empty list skips the database and the transaction.
                if (!collection.isEmpty()) {
                    val dao = Flows.database().actionLogDao()
                    Transactions.perform(InsertEventsBlock(dao, collection, null, 0), dao.db, false, true)
                }
                Unit
            }

            5 -> {
                Launcher.launch(this.id as LaunchTarget, null)
                Unit
            }

            6 -> {
                val state = SettingsStore.stateOf(this.id as SettingKey)
                FlowQueries.first(state, SuspendCondition(2, null, 8))
            }

            7 -> {
                val animator = (this.id as AnimatedHolder).animator as FloatAnimator
                val spec = AnimationSpecs.withDefaults(0.0f, 400.0f, 0.5f, 1)
                Animations.animateTo(animator, 0.0f, spec, FrameListener(5))
                Unit
            }

            8 -> {
                val source = (this.id as Loader).source
                Scopes.runScoped(ScopedBlock(23, null, source))
            }

            9 -> {
                AppState.get().state.collect(ReceiverCollector(this.id as StateReceiver, 4))
            }

            10 -> {
                val action = WorkAction(this.id as WorkItem, 23)
                Contexts.runIn(IoContext.instance, ContextBlock(1, null, action))
            }

            11 -> {
                (this.id as PendingHolder).pending.await()
            }

            12 -> {
                val report = this.id as ReportItem
                // Checked before the increment. With counter at 99, (99 + 1) % 100 is 0, so this
                // submit is flagged and counter then becomes 100.
                val milestone = (ActionDispatcher.counter + 1L) % 100L == 0L
                Reporter.submit(report, milestone)
                ActionDispatcher.counter++
            }

            13 -> {
                val host = this.id as ObserverHost
                val box = ValueBox()
                EventChannel.collectAll(host.source.channel, HostCollector(box, host, 4))
            }

            14 -> {
                val activity = this.id as Activity
                val window = activity.window
                val view = activity.window.decorView

                // API 35 and up gets EdgeController35, API 30 to 34 gets EdgeController30, and
                // older versions get the base EdgeController.
                val edgeController = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                        EdgeController35(window = window)
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        EdgeController30(window = window)
                    }

                    else -> {
                        EdgeController(window = window)
                    }
                }

                // The controller receives the inverse of the stored flag, so enabled = true passes
                // false.
                edgeController.setEnabled(enabled = !this.enabled)
                Unit
            }

            15 -> {
                // The stored Throwable is handed to ErrorHandling and not rethrown here.
                ErrorHandling.handle(this.id as Throwable)
            }

            16 -> {
                (this.id as SyncTask).sync()
                Unit
            }

            17 -> {
                (this.id as TrackService).events.emit(Unit)
                Unit
            }

            else -> {
                (this.id as Cleanup).execute()
                Unit
            }
        }
    }
}
