package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The copies of Compose foundation parts (interactions, ripples, scrolling, gestures), through their own public calls. */
class ComposeFoundationCopiesTest {
    @Test
    fun dragInteractionsSetIsDraggedWhileAStartIsOpen() = runBlocking {
        val dragged = mutableStateOf(false)
        val tracker = ActionBinder(ArrayList<Any?>(), dragged, 0)
        val start = Added()
        tracker.emit(start)
        assertTrue(dragged.value)
        tracker.emit(Removed(Added()))
        assertTrue(dragged.value)
        tracker.emit(Cleared(start))
        assertFalse(dragged.value)
    }

    @Test
    fun flowOperatorsMapDropTheFirstAndStopAtTheFirstMatch() = runBlocking {
        val seen = mutableListOf<Any?>()
        val collector = FlowCollector<Any?> { seen += it }
        flowOf(1, 2).collect(ActionBinder(collector, ValueTransformer { (it as Int) * 10 }, 1))
        assertEquals(listOf<Any?>(10, 20), seen)
        seen.clear()
        flowOf(1, 2, 3).collect(ActionBinder(Ref.IntRef(), collector, 2))
        assertEquals(listOf<Any?>(2, 3), seen)
        val found = Ref.ObjectRef<Any?>()
        val predicate: suspend (Any?) -> Boolean = { it == 2 }
        val first = ActionBinder(predicate, found, 3)
        try {
            flowOf(1, 2, 3).collect(first)
        } catch (aborted: FlowAbortedException) {
            assertSame(first, aborted.owner)
        }
        assertEquals(2, found.element)
    }

    @Test
    fun interactionFlagsFollowTheOpenHoverFocusAndPress() = runBlocking {
        val tracker = Tracker()
        val flags = ActionBinder(Buffer(), tracker, 4)
        val hover = HoverStart()
        val press = PressStart()
        flags.emit(hover)
        flags.emit(press)
        assertEquals(6, tracker.flags.value)
        flags.emit(HoverEnd(hover))
        assertEquals(4, tracker.flags.value)
        flags.emit(PressCancel(press))
        flags.emit(FocusStart())
        assertEquals(1, tracker.flags.value)
    }

    @Test
    fun rippleQueuesEarlyPressesAndFadesAStateLayerForTheNewestInteraction() = runBlocking {
        val host = IndicationHost(true, AlphaSource { 1f })
        val ripple = ActionBinder(host, this as CoroutineScope, 5)
        val early = PressStart()
        ripple.emit(early)
        assertEquals(listOf<Any?>(early), host.pending)
        host.sized = true
        val press = PressStart()
        ripple.emit(press)
        assertEquals(listOf(press), host.ripples)
        val focus = FocusStart()
        val hover = HoverStart()
        ripple.emit(focus)
        ripple.emit(hover)
        yield()
        val layer = host.overlay!!
        assertTrue(host.drawInvalidated && layer.bounded)
        assertSame(hover, layer.current)
        assertEquals(0.08f, layer.alpha!!.value)
        // Ending the older focus leaves the hover shown.
        ripple.emit(FocusEnd(focus))
        assertSame(hover, layer.current)
        ripple.emit(HoverEnd(hover))
        yield()
        assertNull(layer.current)
        assertEquals(0f, layer.alpha!!.value)
    }

    @Test
    fun lazilySharingStartsOnTheFirstPositiveSubscriberCount() = runBlocking {
        val commands = mutableListOf<Any?>()
        val started = ActionBinder(Ref.BooleanRef(), FlowCollector<Any?> { commands += it }, 6)
        started.emit(0)
        started.emit(2)
        started.emit(3)
        assertEquals(listOf<Any?>(SharingCommand.START), commands)
    }

    @Test
    fun pressEmitterSendsThePressOrItsEndToTheSink() = runBlocking {
        val sink = Channel<Any?>(Channel.UNLIMITED)
        val press = TargetInfo()
        ActionDispatcher(EventHost(null), press, 2).dispatch()
        ActionDispatcher(EventHost(sink), press, 2).dispatch()
        ActionDispatcher(EventHost(sink), press, 0).invoke(this)
        ActionDispatcher(EventHost(sink), press, 3).dispatch()
        assertSame(press, sink.receive())
        assertSame(press, (sink.receive() as TargetEvent).target)
        assertSame(press, (sink.receive() as TargetUpdate).target)
        assertTrue(sink.isEmpty)
    }

    @Test
    fun slideStepsTowardsAFarTargetAnimatesTheRestAndWaits() {
        val driver = Driver(false)
        val slide = slide(driver, distance = 25f, jump = false)
        assertSame(Unit, slide.invoke(object : ModeSource {}, null))
        assertEquals(listOf(10f, 3.75f, 3.75f, 3.75f, 3.75f), driver.moves)
        assertEquals(listOf(46L), driver.waits)
        assertEquals(4, driver.steps)
    }

    @Test
    fun slideJumpsWhenSetSoAndResumesAfterASuspendedWait() {
        val driver = Driver(CoroutineMarkers.COROUTINE_SUSPENDED)
        val ended = mutableListOf<Any?>()
        val slide = slide(driver, distance = 25f, jump = true)
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, slide.invoke(object : ModeSource {}, CoroutineContinuation { ended += it }))
        assertEquals(listOf(25f), driver.moves)
        assertEquals(listOf(50L), driver.waits)
        driver.answer = false
        driver.continuation!!.resumeWith(true)
        assertEquals(listOf(25f, 25f), driver.moves)
        assertEquals(listOf(50L, 50L), driver.waits)
        assertEquals(listOf<Any?>(Unit), ended)
    }

    @Test
    fun scrollByRunsAtDefaultPriorityAndGivesTheConsumedAmount() = runBlocking {
        var priority: DispatcherKind? = null
        val scrolling = object : TimedSource {
            override suspend fun runWithPriority(priority0: DispatcherKind, block: suspend () -> Unit) {
                priority = priority0
                block()
            }

            override fun consume(offset: Long) = offset / 2f

            override fun toElapsed(amount: Float) = amount.toLong()
        }
        assertEquals(ElapsedTime(5L), TimedCallHelper.measureElapsed(scrolling, 10L))
        assertEquals(DispatcherKind.Default, priority)
        assertEquals(1f, TimedCallHelper.DEFAULT_POLICY.weight)
    }

    @Test
    fun motionDurationScaleWeighsByKindAndActsAsItsOwnContext() {
        assertEquals(0f, ByteState.DEFAULT.weight)
        val scale = ByteState(1)
        assertEquals(listOf<Any?>("initial", scale), scale.fold(BinaryFunction { acc, element -> listOf(acc, element) }, "initial"))
        assertSame(scale, scale.unwrapOne(Transform.KEY))
        assertNull(scale.unwrapOne(object : Visitor {}))
        assertSame(CoroutineContextBase.EMPTY, scale.wrapRoot(Transform.KEY))
        assertSame(scale, scale.normalize(ByteState.DEFAULT))
    }

    @Test
    fun firstDownFrameHandsTheAwaitedEventOn() {
        val got = mutableListOf<Any?>()
        val frame = SuspendingLambdaFrame(CoroutineContinuation { got += it })
        frame.resumeWith("down")
        assertEquals(listOf<Any?>("down"), got)
        assertEquals(0, frame.label)
    }

    private fun slide(driver: Driver, distance: Float, jump: Boolean) = SlideAnimationCoroutine(
        FloatHolder().apply { value = distance },
        ObjectHolder().apply { value = AnimatedValue(0f) },
        ObjectHolder().apply { value = RuleToggle(jump) },
        10f, driver, 4f, object : TargetState {}, null,
    )

    /** Records moves and waits; each wait answers the given value. */
    private class Driver(var answer: Any) : ActionDriver() {
        val moves = mutableListOf<Float>()
        val waits = mutableListOf<Long>()
        var steps = 0
        var continuation: CoroutineContinuation? = null

        override fun move(scope: ModeSource?, delta: Float) {
            moves += delta
        }

        override fun waitAndCheck(
            config: ObjectHolder?, target: FloatHolder?, state: TargetState?, current: ObjectHolder?,
            waitMillis: Long, continuation: CoroutineContinuation?,
        ): Any {
            waits += waitMillis
            this.continuation = continuation
            return answer
        }

        override fun onStep(config: ObjectHolder?, target: FloatHolder?, state: TargetState?, running: BooleanHolder?) {
            steps++
        }
    }
}
