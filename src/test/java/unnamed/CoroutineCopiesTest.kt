package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The kotlinx-coroutines copies: continuation frames, dispatching, jobs, event loops and flow collectors. */
class CoroutineCopiesTest {
    private class Completion : Resumable {
        var result: Any? = null
        override fun context(): SuspendStateBase = object : SuspendStateBase {}
        override fun resumeWith(result: Any?) {
            this.result = result
        }
    }

    /** A frame whose owner hands the stored result straight on, as the completion of frames that need a frame. */
    private fun relay(done: Completion): ResumableContinuation {
        lateinit var relay: ResumableContinuation
        relay = ResumableContinuation({ _, _ -> relay.result }, done)
        return relay
    }

    private fun check(done: Completion, frame: BaseContinuation, read: () -> Pair<Any?, Int>) {
        frame.resumeWith("in")
        val (stored, label) = read()
        val name = frame.javaClass.simpleName
        assertEquals(name, "in", stored)
        assertTrue(name, label < 0)
        assertEquals(name, "out", done.result)
    }

    @Test
    fun framesReenterTheirOwnerMarkedAsResumedAndPassItsResultOn() {
        Completion().let { d -> ResumableContinuation({ _, _ -> "out" }, d).let { f -> check(d, f) { f.result to f.label } } }
        Completion().let { d -> FrameOwnerContinuation({ _, _ -> "out" }, d).let { f -> check(d, f) { f.resumeValue to f.label } } }
        Completion().let { d -> RunnerContinuation({ _, _ -> "out" }, d).let { f -> check(d, f) { f.value to f.state } } }
        Completion().let { d -> TaskContinuation({ _, _ -> "out" }, d).let { f -> check(d, f) { f.result to f.labelBits } } }
        Completion().let { d -> DelegatingContinuation({ _, _ -> "out" }, d).let { f -> check(d, f) { f.result to f.label } } }
        Completion().let { d -> ResumeContinuation({ _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.input to f.flags } } }
        Completion().let { d -> TimedResumeContinuation({ _, _, _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.input to f.flags } } }
        Completion().let { d -> SuspendedCallState({ _, _, _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.result to f.label } } }
        Completion().let { d -> SuspendedErrorState({ _, _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.result to f.label } } }
        Completion().let { d -> SuspendCallContinuation({ _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.result to f.label } } }
        Completion().let { d -> ProcessorContinuation({ _, _ -> "out" }, relay(d)).let { f -> check(d, f) { f.result to f.labelBits } } }
        // ResumerContinuation re-enters its owner with itself and passes on what the owner returns.
        Completion().let { d ->
            lateinit var f: ResumerContinuation
            f = ResumerContinuation({ _, c -> if (c === f) "out" else c }, d)
            check(d, f) { f.result to f.label }
        }
    }

    @Test
    fun suspendLambdaBaseReportsItsArityAndRendersAsALambdaWithoutCompletion() {
        val lambda = ScopeLambda(null)
        assertEquals(2, lambda.arity)
        assertTrue(lambda.toString(), lambda.toString().startsWith("Function2<"))
        assertTrue(ScopeLambda(Completion()).toString().startsWith("unnamed.ScopeLambda@"))
    }

    /** A plain Continuation that records each resume as "name value" (or "name failed: message"). */
    private fun recording(order: MutableList<Any?>, name: String, onResume: () -> Unit = {}) = object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: kotlin.Result<Any?>) {
            order += "$name ${result.getOrElse { "failed: ${it.message}" }}"
            onResume()
        }
    }

    @Test
    fun dispatchedContinuationResumesInlineDispatchesOrQueuesBehindTheRunningResume() {
        val order = mutableListOf<Any?>()
        val second = DispatchedContinuation(Dispatchers.Unconfined, recording(order, "second"))
        val first = recording(order, "first") {
            second.resumeWith(kotlin.Result.success("queued"))
            order += "first done"
        }
        DispatchedContinuation(Dispatchers.Unconfined, first).resumeWith(kotlin.Result.success("inline"))
        assertEquals(listOf("first inline", "first done", "second queued"), order)

        val tasks = mutableListOf<Runnable>()
        val dispatched = DispatchedContinuation(Executor { tasks += it }.asCoroutineDispatcher(), recording(order, "third"))
        order.clear()
        dispatched.resumeWith(kotlin.Result.failure<Any?>(IllegalStateException("boom")))
        assertEquals(emptyList<Any?>(), order)
        tasks.single().run()
        assertEquals(listOf("third failed: boom"), order)
        assertTrue(dispatched.toString().startsWith("DispatchedContinuation["))
    }

    @Test
    fun nonCancellableJobLetsCleanupSuspendInACancelledCoroutine() = runBlocking<Unit> {
        var cleanedUp = false
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                awaitCancellation()
            } finally {
                withContext(NonCancellableJob.INSTANCE) {
                    delay(1)
                    cleanedUp = true
                }
            }
        }
        job.cancel()
        job.join()
        assertTrue(cleanedUp)
        assertTrue(NonCancellableJob.INSTANCE.isActive)
        assertFalse(NonCancellableJob.INSTANCE.start())
        assertThrows(UnsupportedOperationException::class.java) { runBlocking { NonCancellableJob.INSTANCE.join() } }
    }

    @Test
    fun threadHolderIsAnEventLoopOfItsThread() {
        val loop = ThreadHolder(Thread.currentThread())
        var ran = false
        loop.dispatch(EmptyCoroutineContext, Runnable { ran = true })
        assertFalse(ran)
        loop.processNextEvent()
        assertTrue(ran)
    }

    @Test
    fun flowCollectorsDropRepeatsRecordFailuresAndPollUntilNull() = runBlocking<Unit> {
        val seen = mutableListOf<Any?>()
        val state = SuspendState().apply { value = FlowMarkers.unset }
        flowOf(1, 1, 2, 2, 1).collect(TrackingCollector(SuspendOwner(), state, FlowCollector { seen += it }))
        assertEquals(listOf(1, 2, 1), seen)

        val failure = SuspendState()
        val boom = IllegalStateException("boom")
        val thrown = runCatching { TrackingCollector(FlowCollector { throw boom }, failure).emit(1) }.exceptionOrNull()
        assertSame(boom, thrown)
        assertSame(boom, failure.value)

        val source = ArrayDeque(listOf("a", "b"))
        seen.clear()
        SourceCollector(Initializer { source.removeFirstOrNull() }).collectTo(FlowCollector { seen += it })
        assertEquals(listOf("a", "b"), seen)
    }

    @Test
    fun timedTaskJoinsWithinItsLimitAwaitsAllOrCountsBatches() = runBlocking<Unit> {
        val never = Job()
        assertNull(TimedTask(listOf(never), 1).invoke(this))
        never.cancel()
        val values = listOf(async { 1 }, async { 2 })
        assertEquals(listOf(1, 2), TimedTask(values, 2).invoke(this))
        val before = BatchCounter.count
        assertEquals(before, TimedTask(emptyList(), 3).invoke(this))
        assertEquals(before + 1, BatchCounter.count)
    }

    @Test
    fun resettableConsumerFailsItsContinuationUntilReset() = runBlocking<Unit> {
        val consumer = ResettableConsumer()
        val error = runCatching {
            suspendCancellableCoroutine<Any?> { cont ->
                consumer.continuation = cont
                consumer.onError(IllegalStateException("lost"))
            }
        }.exceptionOrNull()
        assertEquals("lost", error?.message)
        consumer.reset()
        assertNull(consumer.continuation)
        consumer.onError(IllegalStateException("dropped"))
    }

    @Test
    fun evictCacheEntryRemovesOnlyTheKeyItsOwnJobStillHolds() = runBlocking<Unit> {
        val cache = CacheHolder()
        val key = CacheKey()
        var evictions = 0
        launch {
            cache.map[key] = coroutineContext[Job]
            EvictCacheEntry(1, cache, Initializer { evictions++ }, key).invoke()
        }.join()
        assertFalse(cache.map.containsKey(key))
        assertEquals(1, evictions)

        cache.map[key] = Job()
        launch { EvictCacheEntry(1, cache, Initializer { evictions++ }, key).invoke() }.join()
        assertTrue(cache.map.containsKey(key))
        assertEquals(1, evictions)
    }

    @Test
    fun valueLoadCoroutineSetsTheFirstValueFromItsSource() = runBlocking<Unit> {
        val source = object : ValueSource {
            override fun valueAt(location: Location, offset: Long): Any? = "value at $offset"
        }
        val holder = ValueHolder()
        ValueLoadCoroutine(holder, source, Location(), 7, ScopeHandle()).invoke(object : Scope {})
        assertEquals("value at 7", holder.value)
    }
}
