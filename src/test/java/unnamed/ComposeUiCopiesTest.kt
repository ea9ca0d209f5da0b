package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The copies of Compose UI parts that need no Android framework, through their own public calls. */
class ComposeUiCopiesTest {
    @Test
    fun layoutDelegateCountsPendingChildrenUpToTheParentOnlyAcrossZero() {
        val root = LayoutNode(null)
        val parent = LayoutNode(root)
        val child = LayoutNode(parent)
        parent.layoutDelegate.setMeasureDepth(3)
        assertEquals(1, root.layoutDelegate.measureDepth)
        child.layoutDelegate.setMeasureDepth(2)
        assertEquals(4, parent.layoutDelegate.measureDepth)
        child.layoutDelegate.setMeasureDepth(1)
        assertEquals(4, parent.layoutDelegate.measureDepth)
        child.layoutDelegate.setMeasureDepth(0)
        assertEquals(3, parent.layoutDelegate.measureDepth)
        // The two measured-by-parent flags together count once.
        val delegate = child.layoutDelegate
        delegate.setMeasuredByParent(true)
        delegate.setLookaheadMeasuredByParent(true)
        assertEquals(1, delegate.measureDepth)
        delegate.setMeasuredByParent(false)
        assertEquals(1, delegate.measureDepth)
        delegate.setLookaheadMeasuredByParent(false)
        assertEquals(0, delegate.measureDepth)
        // So do the two lookahead pending flags, for lookaheadDepth.
        delegate.setRemeasurePending(true)
        delegate.setLayoutPending(true)
        assertEquals(1, delegate.lookaheadDepth)
        assertEquals(1, parent.layoutDelegate.lookaheadDepth)
        delegate.setRemeasurePending(false)
        delegate.setLayoutPending(false)
        assertEquals(0, parent.layoutDelegate.lookaheadDepth)
    }

    @Test
    fun layoutDelegateMarksWhatALayoutPassLeaves() {
        val delegate = LayoutNode(null).layoutDelegate
        delegate.layoutState = LayoutState.Idle
        delegate.onLayoutCompleted()
        assertFalse(delegate.measuredByParent || delegate.lookaheadMeasuredByParent)
        delegate.layoutState = LayoutState.LayingOut
        delegate.measurePassDelegate.layingOutChildren = true
        delegate.onLayoutCompleted()
        assertTrue(delegate.measuredByParent)
        assertFalse(delegate.lookaheadRemeasurePending)
        // A lookahead layout without a lookahead delegate leaves a remeasure pending.
        delegate.layoutState = LayoutState.LookaheadLayingOut
        delegate.measurePassDelegate.layingOutChildren = false
        delegate.onLayoutCompleted()
        assertTrue(delegate.lookaheadMeasuredByParent)
        assertTrue(delegate.lookaheadRemeasurePending)
        delegate.lookaheadDelegate = LookaheadPlaceable(delegate, null).apply { layingOutChildren = true }
        delegate.onLayoutCompleted()
        assertTrue(delegate.lookaheadLayoutPending)
    }

    @Test
    fun lookaheadMeasureRunsItsBlockUnderReadObservation() {
        val node = LayoutNode(null).apply { owner = OwnerView() }
        val delegate = node.layoutDelegate
        val size = mutableStateOf(1)
        var measured = 0
        delegate.lookaheadDelegate = LookaheadPlaceable(delegate, LookaheadMeasureBlock { measured = size.value })
        delegate.lookaheadPending = true
        delegate.performLookaheadMeasure(42L)
        assertEquals(1, measured)
        assertEquals(42L, delegate.lookaheadDelegate.lookaheadConstraints)
        assertFalse(delegate.lookaheadPending)
        assertTrue(delegate.lookaheadMeasured && delegate.lookaheadPlaced)
        assertTrue(delegate.measurePassDelegate.measureRequested)
        assertFalse(delegate.measurePassDelegate.lookaheadMeasureRequested)
        assertEquals(LayoutState.Idle, delegate.layoutState)
        // A change of what the block read asks for the lookahead measure again.
        Snapshot.withMutableSnapshot { size.value = 2 }
        assertTrue(delegate.lookaheadPending)
        node.lookaheadRoot = true
        delegate.performLookaheadMeasure(0L)
        assertTrue(delegate.measurePassDelegate.lookaheadMeasureRequested && delegate.measurePassDelegate.lookaheadLayoutRequested)
        // Without a lookahead delegate nothing is measured, so no owner is needed.
        LayoutNode(null).layoutDelegate.performLookaheadMeasure(0L)
    }

    @Test
    fun layoutDelegateRefreshesParentDataAndAsksTheParentToRelayout() {
        val parent = LayoutNode(null)
        val node = LayoutNode(parent)
        val outer = LayoutCoordinator()
        node.nodes.outerCoordinator = outer
        node.layoutDelegate.syncDelegates()
        assertTrue(node.layoutDelegate.measurePassDelegate.parentDataDirty)
        assertFalse(parent.layoutRequested)
        outer.parentData = "weight"
        node.layoutDelegate.syncDelegates()
        assertEquals("weight", node.layoutDelegate.measurePassDelegate.parentData)
        assertFalse(node.layoutDelegate.measurePassDelegate.parentDataDirty)
        assertTrue(parent.layoutRequested)
        // The lookahead side asks for a lookahead relayout, or a plain one from a lookahead root.
        outer.lookaheadDelegate = LookaheadCoordinator(LayoutCoordinator().apply { parentData = "ahead" })
        val lookahead = LookaheadPlaceable(node.layoutDelegate, null)
        node.layoutDelegate.lookaheadDelegate = lookahead
        node.layoutDelegate.syncDelegates()
        assertEquals("ahead", lookahead.parentData)
        assertTrue(parent.lookaheadLayoutRequested)
        parent.layoutRequested = false
        node.lookaheadRoot = true
        lookahead.parentDataDirty = true
        node.layoutDelegate.syncDelegates()
        assertTrue(parent.layoutRequested)
    }

    @Test
    fun modifierElementsMakeAndUpdateTheirNodes() {
        val weight = SizeFlagElement(2f, true)
        val node = weight.create()
        assertEquals(2f, node.weight)
        assertTrue(node.enabled)
        SizeFlagElement(3f, false).update(node)
        assertEquals(3f, node.weight)
        assertFalse(node.enabled)
        assertEquals(SizeFlagElement(2f, true), weight)
        assertEquals(SizeFlagElement(2f, true).hashCode(), weight.hashCode())
        assertNotEquals(SizeFlagElement(2f, false), weight)
        val noWeight = SizeFlagElement(Float.NaN, true)
        assertEquals(noWeight, noWeight)
        assertNotEquals(SizeFlagElement(Float.NaN, true), noWeight)

        val action = ValueUpdateAction(null, null, null, null)
        val sync = SyncNodeElement(action)
        val synced = sync.create() as ModifierNode
        assertSame(action, synced.action)
        assertEquals(SyncNodeElement(action), sync)
        assertNotEquals(SyncNodeElement(ValueUpdateAction(null, null, null, null)), sync)
        val other = ValueUpdateAction(null, null, null, null)
        SyncNodeElement(other).update(synced)
        assertSame(other, synced.action)
        assertEquals(1, synced.invalidations)
    }

    @Test
    fun layoutModifierNodeAnswersIntrinsicsThroughMeasure() {
        val asked = mutableListOf<IntrinsicRequest>()
        var direction = -1
        val node = object : IntrinsicSizeMeasurable {
            override fun measure(scope: MeasureScopeBase, measurable: Constraints, constraints: Long): MeasureResult {
                direction = scope.layoutDirection
                val request = measurable as IntrinsicRequest
                asked += request
                val min = request.sizing == IntrinsicSizing.Min
                return object : MeasureResult {
                    override fun width() = if (min) 10 else 20

                    override fun height() = if (min) 30 else 40
                }
            }
        }
        val scope = object : MeasureScope {
            override fun getLayoutDirection() = 1
        }
        val child = object : Constraints {}
        assertEquals(10, node.minIntrinsicWidth(scope, child, 100))
        assertEquals(20, node.maxIntrinsicWidth(scope, child, 100))
        assertEquals(30, node.minIntrinsicHeight(scope, child, 100))
        assertEquals(40, node.maxIntrinsicHeight(scope, child, 100))
        assertEquals(listOf(Dimension.Width, Dimension.Width, Dimension.Height, Dimension.Height), asked.map { it.dimension })
        assertTrue(asked.all { it.measurable === child })
        assertEquals(1, direction)
    }

    @Test
    fun keyHandlerClearsTheStateOnceTheKeyIsNoLongerHeld() {
        val state = ValueState(true)
        var held = true
        val handler = KeyEventHandler()
        assertFalse(handler.onKeyUp(null))
        handler.batchTransform = BatchTransform(state, object : KeyStateSource() { override fun isHeld() = held })
        assertFalse(handler.onKeyDown(null))
        assertFalse(handler.onKeyUp(null))
        assertTrue(state.value)
        held = false
        assertFalse(handler.onKeyUp(null))
        assertFalse(state.value)
    }

    @Test
    fun pointerHandlerAwaitsAPassLeavesItsOwnerAndConvertsUnits() = runBlocking {
        val owner = OwnerScope(3f, 2f, this)
        val ended = Waiter()
        val completion = PendingContinuation(0, ended)
        val handler = CoroutineDensityScope(owner, completion)
        owner.handlers.add(handler)
        val waiter = Waiter()
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, handler.awaitState(ScopeState.Main, Frame(waiter)))
        assertEquals(ScopeState.Main, handler.state)
        handler.continuation!!.resumeWith("event")
        assertEquals(listOf<Any?>("event"), waiter.results)
        handler.resumeWith("done")
        assertTrue(owner.handlers.isEmpty())
        assertEquals("done", completion.takeResult())
        assertSame(EmptyContext.instance, handler.context())
        assertEquals(30f, handler.toPx(10f))
        assertEquals(10f, handler.toDp(30f))
        assertEquals(30, handler.roundToPx(10f))
        assertEquals(12f, handler.toDp(handler.dpToSp(12f)))
        assertEquals(2f, handler.fontScale())
    }

    @Test
    fun pointerHandlerTimeoutFailsAPendingWaitAndEndsWithItsBlock() = runBlocking {
        val handler = CoroutineDensityScope(OwnerScope(1f, 1f, this), PendingContinuation(0, Waiter()))
        // A block that ends at once gives its result and cancels the timeout job.
        var frame: TimeoutContinuation? = null
        val quick = handler.awaitTimeout(1000L, SuspendBlock { _, continuation ->
            frame = continuation as TimeoutContinuation
            "value"
        }, Frame(Waiter()))
        assertEquals("value", quick)
        assertTrue(frame!!.job.job.isCancelled)
        // A block that suspends lets the timeout fail the wait for a pointer event.
        val pointer = Waiter()
        handler.awaitState(ScopeState.Main, Frame(pointer))
        val caller = Waiter()
        val slow = handler.awaitTimeout(10L, SuspendBlock { _, continuation ->
            frame = continuation as TimeoutContinuation
            CoroutineMarkers.COROUTINE_SUSPENDED
        }, Frame(caller))
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, slow)
        delay(100)
        assertTrue((pointer.results.single() as ResultFailure).exception is TimeoutValue)
        // Resuming the block's frame ends the call with the block's result.
        frame!!.resumeWith("late")
        assertEquals(listOf<Any?>("late"), caller.results)
        assertFalse(frame!!.job.job.isActive)
    }

    @Test
    fun velocityTrackerSplitsAPackedOffset() {
        val vectors = OffsetVectors()
        val offset = (3f.toRawBits().toLong() shl 32) or ((-2f).toRawBits().toLong() and 0xFFFFFFFFL)
        vectors.addPoint(16L, offset)
        assertEquals(listOf(3f), vectors.xValues.values)
        assertEquals(listOf(-2f), vectors.yValues.values)
        assertEquals(listOf(16L), vectors.yValues.times)
    }

    @Test
    fun fontInterceptorEqualsAndPrintsByItsAdjustment() {
        val bold = AndroidFontInterceptor(300)
        assertEquals(AndroidFontInterceptor(300), bold)
        assertEquals(AndroidFontInterceptor(300).hashCode(), bold.hashCode())
        assertNotEquals(AndroidFontInterceptor(0), bold)
        assertEquals("AndroidFontResolveInterceptor(fontWeightAdjustment=300)", bold.toString())
    }

    @Test
    fun annotatedStringSpansAreSlicedToARange() {
        val text = AnnotatedString("hello world")
        text.spans = listOf(Descriptor("bold", 3, 8, "b"), Descriptor("italic", 0, 2, "i"))
        val sliced = TextRangeUtils.sliceSpans(text, 5, 10, null).map { it as Descriptor }
        assertEquals(listOf(Triple("bold", 0, 3)), sliced.map { Triple(it.item, it.start, it.end) })
        assertSame(text.spans, TextRangeUtils.sliceSpans(text, 0, 11, null))
        val filtered = TextRangeUtils.sliceSpans(text, 0, 11, BatchKey { it == "italic" }).map { (it as Descriptor).item }
        assertEquals(listOf("italic"), filtered)
        assertNull(TextRangeUtils.sliceSpans(text, 4, 4, null))
        assertTrue(TextRangeUtils.rangesOverlap(4, 4, 4, 9))
        assertFalse(TextRangeUtils.rangesOverlap(0, 2, 2, 4))
    }

    @Test
    fun focusInvalidationIsScheduledOnce() {
        val owner = AndroidComposeView()
        val invalidator = NodeInvalidator(null, owner)
        invalidator.scheduleInvalidate()
        invalidator.scheduleInvalidate()
        assertEquals(1, owner.scheduledCallbacks.size)
        invalidator.invalidated = false
        invalidator.scheduleInvalidate()
        assertEquals(1, owner.scheduledCallbacks.size)
        NodeInvalidator(null, owner).scheduleInvalidate()
        assertEquals(2, owner.scheduledCallbacks.size)
    }

    @Test
    fun effectSpecResolvesItsTargetToAShader() {
        val shader = object : ShaderRef {}
        val context = ResolveContext(ValueTransformer { if (it == "target") shader else null })
        val effect = EffectSpec(1f, 2f, "target").create(context) as OffsetEffect
        assertEquals(1f, effect.offsetX)
        assertEquals(2f, effect.offsetY)
        assertSame(shader, effect.shader)
        assertNull((EffectSpec(1f, 2f, null).create(context) as OffsetEffect).shader)
        assertEquals(EffectSpec(1f, 2f, "target"), EffectSpec(1f, 2f, "target"))
        assertEquals(EffectSpec(1f, 2f, "target").hashCode(), EffectSpec(1f, 2f, "target").hashCode())
        assertNotEquals(EffectSpec(1f, 2f, "other"), EffectSpec(1f, 2f, "target"))
    }

    @Test
    fun visibilityCheckReadsTheHolderAtEachCall() {
        val first = object : VisibilityNode {}
        val second = object : VisibilityNode {}
        val asked = mutableListOf<Int>()
        val holder = ValueHolder()
        val check = VisibilityCheck({ node, direction -> asked += direction; node === second }, holder, 3)
        holder.value = first
        assertFalse(check.check())
        holder.value = second
        assertTrue(check.check())
        assertEquals(listOf(3, 3), asked)
    }

    /** A continuation that keeps what it is resumed with. */
    private class Waiter : Resumable {
        val results = mutableListOf<Any?>()

        override fun context(): SuspendStateBase = EmptyContext.instance

        override fun resumeWith(result: Any?) {
            results += result
        }
    }

    /** The frame of a caller that ends with whatever it is resumed with. */
    private class Frame(completion: Resumable) : ContinuationBase(completion) {
        override fun invokeSuspend(result: Any?): Any? = result
    }
}
