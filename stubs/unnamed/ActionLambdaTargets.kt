package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.youjumpijump.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Plain stand-ins for what ActionSuspendLambda's library bodies work on: Compose foundation
// scrolling and animation slots, a coroutine scope, Room's transaction key, Compose's window
// recomposer, and the toast library under the app's toast helper.

/** A scroll state: its direction and its packed scroll offset. */
class ItemState(@JvmField val reversed: Boolean, @JvmField val packedOffset: Long)

class ScrollHost(@JvmField val scroller: TimedSource)

/** An animated slot of a button and the motion it moves by. */
class MotionSpec

/** The slot: where it is. */
class ButtonSlot(var position: Float) {
    companion object {
        @JvmStatic
        fun moveTo(slot: ButtonSlot, target: Float, spec: MotionSpec) {
            slot.position = target
        }
    }
}

/** The owner of a slot. */
class SlotOwner(@JvmField val slot: Any?)

/** Something that runs a probe in a launch mode. */
enum class LaunchMode { DEFAULT, DEFERRED }

/** A probe to run. */
class ProbeRequest

/** kotlinx.coroutines' CoroutineScope, whose context the code calls context(). */
interface TaskScope : CoroutineScope {
    fun context(): CoroutineContext = coroutineContext
}

/** Takes an input, and loads all. */
interface ActionOwner {
    suspend fun handle(argument: ActionInput): Any?
    suspend fun loadAll()
}

/** An owner's input. */
class ActionInput

/** Closed when loading ends. */
fun interface ClosableTask {
    fun close()
}

/** Receives a value. */
fun interface ValueReceiver {
    suspend fun accept(value: Any?)
}

/** Compose's Recomposer as the window recomposer runs it: its coroutine context. */
class ComposeOwner(@JvmField val context: CoroutineContext)

class ComposeScope(arity: Int, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** WindowRecomposer_android's compositionContext: the view's tag. */
object WindowHelper {
    fun compositionContext(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}

/** The toast library: how many activities and overlays show, a request, its strategy and who shows it. */
class ActivityTracker {
    @Volatile
    var activeCount = 0

    companion object {
        val instance = ActivityTracker()
    }
}

/** How many overlays show. */
object OverlayTracker {
    @Volatile
    var activeCount = 0
}

/** Shows a toast request. */
interface ToastShower {
    fun show(request: ToastRequest)
}

/** Settles a request before it is shown. */
interface ToastStrategy {
    fun handle(request: ToastRequest)
}

/** A toast: its text, duration, style, and who shows it. */
class ToastRequest {
    var duration = 0
    var text: CharSequence = ""
    var dispatcher: ToastShower? = null
    var strategy: ToastStrategy? = null
    var style: Any? = null
}

/** Leaves a request as it is. */
class DefaultToastStrategy(private val kind: Int) : ToastStrategy {
    override fun handle(request: ToastRequest) {}
}

/** The main-thread handler that toasts are posted to. */
object ToastDispatcher {
    val handler = Handler(Looper.getMainLooper())
}

/** Shows a request when run. */
class ToastRunnable(private val dispatcher: ToastShower?, private val request: ToastRequest, private val kind: Int) : Runnable {
    override fun run() {
        dispatcher?.show(request)
    }
}

/** The toast library's start: it shows each request as an Android toast of [application]. */
object Toasts {
    @JvmStatic
    fun init(application: Application) {
        BuiltinSerializers.host = application
        BuiltinSerializers.defaultStyle = Toast.LENGTH_SHORT
        BuiltinSerializers.defaultDispatcher = object : ToastShower {
            override fun show(request: ToastRequest) =
                Toast.makeText(application, request.text, if (request.duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
        }
    }
}

/** Logs what was toasted. */
object ToastHelper {
    fun log(values: Array<out Any?>, format: String, file: String) {
        Log.d(file, format + values.contentToString())
    }
}
