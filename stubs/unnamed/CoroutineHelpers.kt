package unnamed

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// Stand-ins for kotlinx.coroutines, Room, Compose animation and androidx.core calls under the
// names that BackgroundTask and the service tasks use, handing on to the real ones where they exist.

/** kotlin.Triple of untyped values. */
typealias FlagHolderState = Triple<Any?, Any?, Any?>

/** Ref.IntRef and Ref.ObjectRef. */
typealias IntBox = Ref.IntRef

/** Ref.ObjectRef of an untyped value. */
typealias ValueBox = Ref.ObjectRef<Any?>

/** kotlinx.coroutines' SharingConfig: the upstream of a shared flow. */
class SharingConfig(val upstream: Flow<Any?>)

/** shareIn's configuration of its upstream. */
object Sharing {
    fun share(flow: Flow<Any?>, scope: CoroutineScope, mapper: (Any?) -> Any?) = SharingConfig(flow.map { mapper(it) })
}

/** Flow.first with a predicate. */
object FlowQueries {
    suspend fun first(flow: Flow<Any?>, predicate: (Any?) -> Any?): Any? = flow.first { predicate(it) == true }
}

/** Flow.debounce, distinctUntilChanged, and a flow under another name. */
object Handlers {
    @OptIn(FlowPreview::class)
    fun withTimeoutAction(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> = flow.debounce(timeoutMillis)
}

/** distinctUntilChanged. */
object FlowTransforms {
    fun wrap(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

/** A flow under another name. */
class FlowAdapter(flow: Flow<Any?>, val kind: Int) : Flow<Any?> by flow

/** coroutineScope. */
object Scopes {
    suspend fun runScoped(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)
}

/** withContext and Dispatchers.IO. */
object Contexts {
    suspend fun runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)
}

/** Dispatchers.IO. */
object IoContext {
    val instance = Dispatchers.IO
}

/** Receiving every element of a channel into a collector. */
object EventChannel {
    suspend fun collectAll(channel: ReceiveChannel<Any?>, collector: FlowCollector<Any?>) {
        for (item in channel) collector.emit(item)
    }
}

/** Room's DBUtil.performSuspending, with the block first. */
object Transactions {
    suspend fun <R> perform(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(db, readOnly, inTransaction, block)
}

/** Compose animation's Animatable<Float>. */
class FloatAnimator(var value: Float)

/**
 * androidx.core's WindowInsetsControllerCompat implementations by release (before API 30, API 30,
 * API 35), handing on to the real WindowInsetsControllerCompat: enabled means light status-bar icons.
 */
open class EdgeController(val window: Window) {
    fun setEnabled(enabled: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = enabled
    }
}

/** The API 30 form. */
open class EdgeController30(window: Window) : EdgeController(window)

/** The API 35 form. */
class EdgeController35(window: Window) : EdgeController30(window)
