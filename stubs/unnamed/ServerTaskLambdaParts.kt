package unnamed

/*
 * Plain stand-ins, under their obfuscated names, for the library classes that ServerTaskLambda's
 * library kinds reach: Compose foundation's FocusableNode and its neighbours (kind 0),
 * kotlinx.serialization's JsonElementMarker (1), CloseableKt.closeFinally (2), Room's transaction
 * helpers over a small model of continuations and contexts (7, 8), Compose's Composer (9) and
 * node orderings (10, 11). Only the members that ServerTaskLambda calls are here.
 */

import androidx.compose.runtime.Composer
import java.io.File
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor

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

/** kotlinx.serialization's SerialDescriptor as b13 (k, j and g are its element checks). */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class b13Descriptor(descriptor: SerialDescriptor) : b13, SerialDescriptor by descriptor

/** kotlinx.serialization json's JsonElementMarker. */
class JsonElementMarker {
    @JvmField var isUnmarkedNull = false
}

/** The owner of the port check. */
class PortChecker

/** A continuation; `a` is its context. */
interface i00 {
    fun a(): u00
}

/** A coroutine context; `m` gets the element of a key. */
interface u00 {
    fun m(key: Any?): Any?
}

/** A suspend call with a package name. */
interface mb2 {
    fun a(packageName: String, continuation: i00): Any?
}

/** A suspend block; `D` runs it. */
interface mm0 {
    fun D(continuation: i00): Any?
}

/** Room's RoomDatabase; `b` is its transaction executor. */
class it2 {
    @JvmField var b: Executor? = null
}

/** The key of Room's external operation element. */
object dq {
    @JvmField val n = Any()
}

/** Room's TransactionElement: its key `m` and its context `l`. */
class rj3(@JvmField val l: u00?) {
    companion object {
        @JvmField val m = Any()

        /** The element's key as a coroutine context key: the element is in a context only inside a transaction. */
        @JvmField val key = object : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {}
    }
}

/** Room's transaction block over a suspend block (lambda group kind 8). */
class nt2(val kind: Byte, val completion: Any?, val block: mm0) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.D(continuation as i00)
}

/** kotlinx.coroutines' CancellableContinuationImpl: v inits, u fails it, r gets its result. */
class aq(val mode: Int, val delegate: Any?) {
    private var result: Any? = c10.COROUTINE_SUSPENDED

    fun v() = Unit

    fun u(error: Throwable) {
        result = Failure(error)
    }

    fun r(): Any? = result
}

/** kotlin's intercepted(). */
object qw3 {
    @JvmStatic
    fun B(continuation: i00): Any = continuation
}

/** Room's transaction runnable on the executor. */
class kh3(val continuation: aq, val database: it2, val transaction: nt2) : Runnable {
    override fun run() = Unit
}

/** The owner of the file task. */
class g63

/** A dispatcher. */
class uv1 {
    companion object {
        @JvmField val m = uv1()
    }
}

/** The dispatchers. */
class i30

object x80 {
    @JvmField val a = i30()
}

/** A context element. */
class d30 {
    companion object {
        @JvmField val n = d30()
    }
}

/** A context of a dispatcher and an element. */
object ap2 {
    @JvmStatic
    fun M(dispatcher: uv1, element: d30): u00 = object : u00 {
        override fun m(key: Any?): Any? = if (key === element) element else null
    }
}

/** A file task (lambda group kind 0); it completes at once. */
class e63(val file: File, val completion: Any?, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** kotlin's CoroutineSingletons. */
enum class c10 { COROUTINE_SUSPENDED }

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
