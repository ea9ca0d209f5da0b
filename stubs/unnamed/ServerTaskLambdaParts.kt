package unnamed

/*
 * Plain stand-ins for the library classes that ServerTaskLambda's library kinds reach: Compose
 * foundation's FocusableNode and its neighbours (kind 0), kotlinx.serialization's JsonElementMarker
 * (1), the port check's owner (2), Room's transaction helpers and a file task over a small model of
 * results (7, 8), a composable content call (9) and node orderings (10, 11). Only the members that
 * ServerTaskLambda calls are here.
 */

import androidx.compose.runtime.Composer
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Compose's FocusState. */
interface FocusState {
    val isFocused: Boolean
}

/** Compose foundation's FocusableNode: attached flag, callbacks, pinned handle, coordinates, interactions. */
abstract class FocusableNode {
    @JvmField var isAttached = false
    @JvmField var onFocusChange: FocusChangeListener? = null
    @JvmField var pinnedHandle: PinnedHandle? = null
    @JvmField var globalLayoutCoordinates: LayoutCoordinates? = null
    @JvmField var interactionSource: MutableInteractionSource? = null
    @JvmField var focusedInteraction: FocusStart? = null

    /** The node's coroutine scope. */
    abstract val coroutineScope: CoroutineScope

    /** Tells the focused-bounds observer of the node's bounds (gained) or of none (lost). */
    abstract fun notifyFocusedBounds()

    /** Emits an interaction to the source. */
    abstract fun emitWithFallback(source: MutableInteractionSource, interaction: Any)
}

/** The onFocusChange callback. */
interface FocusChangeListener {
    fun onFocusChanged(focused: Boolean)
}

/** A suspend block of a lambda group (kind 5: the node brings itself into view); it completes at once. */
class BringIntoViewLambda(val kind: Byte, val completion: Any?, val owner: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** Compose's observeReads: runs the block. */
object ObserverModifierNodeKt {
    @JvmStatic
    fun observeReads(node: FocusableNode, block: PinnableContainerReader) = block.run()
}

/** The block that reads the node's pinnable container into a ref (lambda group kind 13); the node has none here. */
class PinnableContainerReader(val ref: Ref.ObjectRef<Any?>, val node: FocusableNode, val kind: Byte) : Runnable {
    override fun run() {
        ref.element = null
    }
}

/** Compose's PinnableContainer and its PinnedHandle. */
interface PinnedHandle {
    fun pin()

    fun release()
}

/** Compose's LayoutCoordinates; `node` is the node it belongs to. */
interface LayoutCoordinates {
    fun node(): FocusableNode
}

/** Compose's invalidateSemantics. */
object SemanticsModifierNodeKt {
    @JvmStatic
    fun invalidateSemantics(node: FocusableNode) = Unit
}

/** Compose's MutableInteractionSource. */
interface MutableInteractionSource

/** kotlinx.serialization json's JsonElementMarker. */
class JsonElementMarker {
    @JvmField var isUnmarkedNull = false
}

/** The owner of the port check. */
class PortChecker

/** A suspend call with a package name. */
interface PackageSuspendCall {
    fun call(packageName: String, continuation: Continuation<Any?>): Any?
}

/** Room's RoomDatabase: its transaction executor. */
class TransactionDatabase {
    @JvmField var transactionExecutor: Executor? = null
}

/** Room's TransactionElement: its dispatcher; it is in a context only inside a transaction. */
class TransactionElement(@JvmField val transactionDispatcher: ContinuationInterceptor?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

/** Room's transaction block over a suspend block (lambda group kind 8). */
class TransactionBlock(val kind: Byte, val completion: Any?, val block: Function1<Any?, Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.invoke(continuation)
}

/** kotlinx.coroutines' CancellableContinuationImpl: its result stays suspended until it is cancelled. */
class CancellableContImpl(val mode: Int, val delegate: Continuation<*>) : CancellableCont {
    private var result: Any? = COROUTINE_SUSPENDED

    fun initCancellability() = Unit

    override fun cancel(cause: Throwable): Boolean {
        result = Failure(cause)
        return true
    }

    fun getResult(): Any? = result
}

/** Room's transaction runnable on the executor. */
class TransactionRunnable(val continuation: CancellableContImpl, val database: TransactionDatabase, val transaction: TransactionBlock) : Runnable {
    override fun run() = Unit
}

/** The owner of the file task. */
class FileTaskOwner

/** A dispatcher. */
class FileTaskDispatcher {
    companion object {
        @JvmField val instance = FileTaskDispatcher()
    }
}

/** A context element, its own key. */
class FileTaskElement : CoroutineContext.Element, CoroutineContext.Key<FileTaskElement> {
    override val key: CoroutineContext.Key<*> get() = this

    companion object {
        @JvmField val instance = FileTaskElement()
    }
}

/** A context of a dispatcher and an element; the dispatcher is not modelled, so it is the element's context. */
object CoroutineContexts {
    @JvmStatic
    fun plus(dispatcher: FileTaskDispatcher, element: FileTaskElement): CoroutineContext = element
}

/** A file task (lambda group kind 0); it completes at once. */
class FileTaskLambda(val file: File, val completion: Any?, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** A composable content call. */
interface ComposableContent {
    fun invoke(composer: Composer, changed: Int)
}

/** A layout node that the orderings compare. */
interface OrderedNode

/** The owner of the strict ordering. */
class StrictNodeOrdering

/** A non-strict ordering of nodes. */
abstract class NonStrictNodeOrdering {
    abstract fun isBefore(first: OrderedNode, second: OrderedNode): Boolean

    companion object {
        @JvmField var instance: NonStrictNodeOrdering? = null
    }
}

/** An ordering of nodes. */
interface NodeOrdering {
    fun isBefore(first: OrderedNode, second: OrderedNode): Boolean
}
