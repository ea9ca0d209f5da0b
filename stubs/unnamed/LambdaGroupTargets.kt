package unnamed

import android.graphics.Rect
import java.util.concurrent.atomic.AtomicBoolean

// Plain stand-ins for the library objects that DispatchingFunction's library branches work on
// (Kotlin collections, kotlinx.serialization, Compose UI, text, foundation and runtime, coroutines).
// These libraries' inner parts are not run here; each type holds only what the branches read.

/** kotlin.collections.AbstractCollection. */
abstract class BaseCollection<E> : AbstractCollection<E>()

/** kotlin.collections.AbstractMap. */
abstract class BaseMap<K, V> : AbstractMap<K, V>()

/** kotlinx.serialization's JsonElement. */
abstract class TreeElement

/** kotlinx.serialization's AbstractJsonTreeEncoder: its tag stack and where an element goes. */
abstract class Registrar {
    @JvmField
    val tags = ArrayList<String>()

    abstract fun putElement(key: String, element: TreeElement)
}

/** Compose UI's AlignmentLine. */
open class AlignmentLine

/** Compose UI's AlignmentLinesOwner. */
interface AlignmentOwner {
    fun placeOrder(): Int
    fun alignment(): AlignmentLinesState
    fun layoutChildren()
    fun innerCoordinator(): LayoutCoordinator
}

/** Compose UI's AlignmentLines: the owner and where its lines are gathered. */
abstract class AlignmentTracker(@JvmField val owner: AlignmentOwner) {
    abstract fun addLine(line: AlignmentLine, position: Int, coordinator: LayoutCoordinator)
    abstract fun linesOf(coordinator: LayoutCoordinator): Map<AlignmentLine, Int>
    abstract fun positionOf(coordinator: LayoutCoordinator, line: AlignmentLine): Int
}

/** The element that CombinedContext.plus folds in. */
class ContextSum(@JvmField val element: Any?)

interface ContextChain {
    fun plus(element: Any?): Any?
}

/** Compose UI's window-insets rulers, as the rulers provider reads them. */
class InsetsRulerNode(@JvmField val view: HostView)

interface HostView {
    fun getInsetsListener(): InsetsListenerState
}

/** The insets listener: its listeners, ruler states and cutouts. */
class InsetsListenerState {
    @JvmField
    val listeners = ArrayList<Any?>()

    @JvmField
    val rulerStates = StateMap()

    @JvmField
    val cutouts = GrowableList()

    @JvmField
    val cutoutRulers = ArrayList<CutoutRulers>()
}

/** The ruler states by insets type. */
class StateMap : HashMap<Any?, Any?>()

/** MutableVector as the rulers provider and the effect list read it. */
class GrowableList {
    @JvmField
    var content = arrayOfNulls<Any?>(16)

    @JvmField
    var size = 0

    fun isNotEmpty() = size > 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}

/** An insets type. */
interface InsetsType

/** The current and maximum rulers of an insets type. */
class InsetsTypeRulers(@JvmField val currentRulers: Any?, @JvmField val maximumRulers: Any?) : InsetsType

class InsetsValues(@JvmField val animating: ValueState<Boolean>) {
    @JvmField var current: Any? = null
    @JvmField var source: Any? = null
    @JvmField var target: Any? = null
    @JvmField var maximum: Any? = null
    @JvmField var sourceRulers: Any? = null
    @JvmField var targetRulers: Any? = null
}

/** The four rulers of a display cutout. */
interface CutoutRulers {
    fun left(): Any?
    fun top(): Any?
    fun right(): Any?
    fun bottom(): Any?
}

/** The rectangle of one display cutout, kept in a snapshot state. */
class MutableValueState(value: Rect) : ValueState<Any?>(value)

/** LayoutCoordinates: position and size, packed. */
interface NodeCoordinates {
    fun positionInRoot(offset: Long): Long
    fun size(): Long
}

/** A layout node as the rulers scope sees it. */
interface NodeHandle {
    fun coordinates(): NodeCoordinates
    fun layoutNode(): MeasuredNode
}

/** A layout node's measure pass. */
class MeasuredNode(@JvmField val measurePassDelegate: Invalidatable)

/** Something that can be measured again. */
interface Invalidatable {
    fun invalidate()
}

/** The scope in which a layout provides its rulers. */
abstract class RulerScope(@JvmField val layoutNode: NodeHandle) {
    @JvmField var rulersUsed = false
    @JvmField var lastPosition = 0L
    @JvmField var lastSize = 0L

    abstract fun provide(ruler: Any?, value: Int)
}

object InsetsRulers {
    @JvmField
    val TYPES = ArrayList<InsetsType>()

    @JvmStatic
    fun provideRulers(scope: RulerScope, rulers: Any?, values: Any?, width: Int, height: Int) {
    }
}

/** Compose's packed Offset helpers. */
object PackedLongs {
    @JvmStatic
    fun isEqual(first: Long, second: Long) = first == second
}

object OffsetMath {
    /** Offset.round: the two packed floats to the nearest ints. */
    @JvmStatic
    fun round(offset: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((offset shr 32).toInt())).toLong()
        val y = Math.round(java.lang.Float.intBitsToFloat(offset.toInt())).toLong()
        return (x shl 32) or (y and 0xFFFFFFFFL)
    }
}

/** Compose resources: a key mapper and a lookup. */
interface KeyMapper {
    fun map(key: Any?): Any?
}

/** A resource request by key. */
class ResourceQuery(@JvmField val key: Any?)

/** Resolves a resource request. */
object ResourceLookup {
    @JvmStatic
    fun resolve(query: ResourceQuery, resources: android.content.res.Resources): Any? = query.key
}

/** The sources of three DisposableEffect bodies, and the onDispose result each gives. */
class ScopeToken

/** An effect's source. */
class PendingSource

/** An effect's source. */
class QueuedSource

/** An effect's onDispose result. */
class DeferredCall(@JvmField val source: Any?, @JvmField val kind: Byte)

/** A tree of typed nodes that case 10 and 11 walk. */
class TreeOwner

/** A typed tree node: owner, children and order. */
class TreeNode(@JvmField val owner: TreeOwner?, @JvmField val children: List<Any?>, @JvmField val order: Number?)

/** Maps the typed entries of a node (each is kept as it is). */
class IndexedMapper(@JvmField val node: TreeNode, @JvmField val types: BuiltinTypeSet, @JvmField val order: Int) : Transformer {
    override fun invoke(value: Any?): Any? = value
}

/** A node that a snapshot change invalidates. */
open class TrackedNode : ValueSupplier {
    @JvmField var invalidated = false
    @JvmField var onChange: Transformer? = null

    override fun supply(): Any? = this
}

/** A camera and its compatibility wrapper. */
class CameraHolder(@JvmField val device: Any?) {
    @JvmField
    var compat: DeviceCompat? = null
}

/** A camera's compatibility wrapper. */
class DeviceCompat(@JvmField val device: Any?)

/** A camera call's context. */
class CameraContext

/** A filter over compiled infos; only class infos go to it. */
interface PropertyFilter {
    fun apply(info: Any?): Any?
}

/** A compiled info. */
open class CompiledInfo

/** A compiled class info. */
open class CompiledClassInfo : CompiledInfo()

/** A list of pending tasks with its count. */
class Executor(@JvmField val items: Array<Any?>, @JvmField val count: Int)

/** What runs the pending tasks. */
class Trigger

/** A pending task. */
interface PendingTask {
    fun run()
}

/** FontFamilyResolver's request and handler. */
class SourceRef

/** A font request. */
class RequestSpec(@JvmField val family: Any?, @JvmField val source: SourceRef?, @JvmField val offset: Int, @JvmField val length: Int, @JvmField val payload: Any?)

/** A font request's result. */
class RequestResult(@JvmField val value: Any?)

/** Resolves font requests. */
interface RequestHandler {
    fun handle(spec: RequestSpec): RequestResult
}

/** A continuation resumed once. */
abstract class ResumeTask : Resumable

/** Whether the once-only resume ran. */
object OnceFlag {
    @JvmField
    val TRIGGERED = AtomicBoolean(false)
}

/** GraphicsLayerOwnerLayer: its draw callback. */
class DrawCallbackNode(@JvmField val onDraw: BinaryFunction?)

/** A canvas. */
class CanvasRef

/** A graphics layer. */
class LayerRef

/** The draw context: canvas and layer. */
class DrawContextRef(@JvmField val canvas: CanvasRef, @JvmField val layer: Any?) {
    fun canvas() = canvas
}

/** A node that takes a vector result and tells its listener. */
abstract class ResultNode(@JvmField val listener: Transformer?) {
    abstract fun accept(result: VectorNode)
}

/** LazyListState as its scroll lambda uses it. */
abstract class ResourceInfo {
    @JvmField var pendingScroll = 0f
    @JvmField var dragging = false
    @JvmField var reversed = false
    @JvmField var prefetchSnapshot: MeasureSnapshot? = null
    @JvmField var remeasurement: RemeasureHandle? = null
    @JvmField val scrollTrigger = ValueState<Any?>(null)
    @JvmField val measureState = ValueState<Any?>(null)

    abstract fun canScrollBackward(): Boolean
    abstract fun canScrollForward(): Boolean
    abstract fun applySnapshot(snapshot: MeasureSnapshot?, reversed: Boolean, visible: Boolean)
    abstract fun notifyScroll(consumed: Float, snapshot: MeasureSnapshot?)
    abstract fun currentSnapshot(): MeasureSnapshot?
}

/** A lazy list's measure result. */
interface MeasureSnapshot {
    fun shiftedBy(delta: Int, updateAnimations: Boolean): MeasureSnapshot?
}

/** Asks for a remeasure. */
interface RemeasureHandle {
    fun forceRemeasure()
}

/** Compose's precondition failure. */
object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlinx.coroutines' Mutex and its owner. */
interface LockHandle {
    fun release(owner: Any?)
}

/** A lock's owner. */
class LockOwner

/** stateIn's sharing scope: the shared context and its job. */
class SharedFlowScope(@JvmField val shareContext: Buffer?)

/** A sharing coroutine's job. */
interface SharingJob {
    fun cancel()
}

/** A state flag. */
interface MutableFlag {
    fun getValue(): Any?
}

/** An item kept in a MutableVector. */
class TrackedItem
