/*
 * Exercises small helpers that the rule-matching code uses, each through its own entry point.
 * These are layout-node traversal, inset-type indexing, an updater that records only changed
 * values, a function that picks its branch by an integer kind, a linked-set walk, lazy-list
 * interval bookkeeping, popup view actions, composition-local defaults and the status-bar
 * appearance. Each test builds by hand the minimum structure it needs, such as Keyed nodes that
 * mark themselves attached and traversable. Setup only waits for the app's startup job.
 */
package unnamed

import android.app.Activity
import android.os.CancellationSignal
import android.os.Looper
import android.view.WindowInsetsController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import li.gkd.app.service.EventService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library copies among the rule-matching files, through their own calls. */
@RunWith(RobolectricTestRunner::class)
class RuleMatchingCopiesTest {
    @Before
    fun startUp() = runBlocking {
        (RuntimeEnvironment.getApplication() as App).startup.join()
    }

    /** A traversable modifier node with its traverse key. */
    private class Keyed(private val key: Any) : ChainHeadNode(), ValueSupplier {
        init {
            // The node is marked attached and carries the TRAVERSABLE bit in both masks, for
            // itself and for its children, which is what lets the visitors below reach it.
            attached = true
            kindMask = TRAVERSABLE
            childKindMask = TRAVERSABLE
        }

        /**
         * The supplied value is the traverse key that visitAncestors compares with its key
         * argument.
         */
        override fun supply(): Any = key
    }

    @Test
    fun traversalHelpersMapInsetTypesAndWalkTraversableNodes() {
        // 0x40 has only bit 6 set, so its index is 6. The value 3 has bits 0 and 1 set, is not a
        // single type, and is refused.
        assertEquals(6, TraversalUtils.indexOfType(0x40))
        try {
            TraversalUtils.indexOfType(3)
            fail("3 was mapped")
        } catch (refused: IllegalArgumentException) {
            assertEquals("type needs to be >= FIRST and <= LAST, type=3", refused.message)
        }
        // A layout node whose chain holds `top`, with a child layout node holding `inner`.
        val top = Keyed("k")
        val inner = Keyed("k")
        // top is both head and tail of the outer chain, and layoutNode is linked back so the walk
        // can get from a node to its layout tree and its children.
        val outer = LayoutTreeNode(NodeSequence(top, top), null).also { top.layoutNode = it }
        outer.children += LayoutTreeNode(NodeSequence(inner, inner), outer).also { inner.layoutNode = it }
        val below = ArrayList<Any>()
        // The subtree walk starts below top, so only inner in the child layout node is reported,
        // not top itself.
        TraversalUtils.visitSubtree(top) { below += it; TraversalAction.ContinueTraversal }
        assertEquals(listOf<Any>(inner), below)
        val above = ArrayList<Any>()
        // Returning true keeps the walk going, yet only top is found, because outer has no parent
        // above it.
        TraversalUtils.visitAncestors(inner, "k") { above += it; true }
        assertEquals(listOf<Any>(top), above)

        // Updater.set: the value is stored and the change recorded only when it differs.
        val recorded = ArrayList<Any?>()
        // forceWrite returning false means the updater decides by comparing with currentValue
        // alone.
        val composer = object : Encoder2 {
            var value: Any? = 1

            override fun forceWrite() = false
            override fun currentValue() = value
            override fun updateValue(value: Any?) {
                this.value = value
            }

            override fun record(action: Any?, value: Any?) {
                recorded += value
            }
        }
        // The first call passes 1, equal to the current 1, and records nothing. The second passes
        // 2, which differs, so it is stored and recorded.
        TraversalUtils.dispatchIfChanged({ _, _ -> null }, composer, 1)
        TraversalUtils.dispatchIfChanged({ _, _ -> null }, composer, 2)
        assertEquals(listOf<Any?>(2), recorded)
    }

    @Test
    fun lambdaGroupLibraryBranchesPrintCancelAndCollect() {
        val collection = object : BaseCollection<Any?>() {
            override val size = 1
            override fun iterator() = listOf<Any?>(this).iterator()
        }
        // Kind 0 prints an element that is the collection itself as "(this Collection)" instead of
        // recursing into it.
        assertEquals("(this Collection)", DispatchingFunction(collection, 0).apply(collection))
        val map = object : BaseMap<Any?, Any?>() {
            override val entries get() = emptySet<Map.Entry<Any?, Any?>>()
        }
        // Kind 2 prints a map entry, with the map as key written as "(this Map)".
        assertEquals("(this Map)=1", DispatchingFunction(map, 2).apply(java.util.AbstractMap.SimpleEntry<Any?, Any?>(map, 1)))
        val signal = CancellationSignal()
        // Kind 13 given null leaves the signal alone, and given a throwable it cancels the signal.
        DispatchingFunction(signal, 13).apply(null)
        assertFalse(signal.isCanceled)
        DispatchingFunction(signal, 13).apply(IllegalStateException())
        assertTrue(signal.isCanceled)
        // Kind 25 returns true whatever it is given.
        assertEquals(true, DispatchingFunction(null, 25).apply("anything"))
        val items = GrowableList()
        // Kind 28 adds its argument to the list it was built with.
        DispatchingFunction(items, 28).apply(TrackedItem())
        assertEquals(1, items.size)
        val matched = MatchFlagListener(TrackedObject())
        // matched stays false for an event about another object and turns true only for the target
        // that the listener holds.
        matched.onEvent(EventSource.a11y, TrackedObject())
        assertFalse(matched.matched)
        matched.onEvent(EventSource.a11y, matched.target)
        assertTrue(matched.matched)
    }

    @Test
    fun linkedSetIteratorAndLazyListIntervalsFollowTheirData() = runBlocking {
        // Entries 2 -> 0 -> 1, then the end mark; the next index sits in bits 31..61.
        val links = longArrayOf(1L shl 31, Int.MAX_VALUE.toLong() shl 31, 0L shl 31)
        val seen = ArrayList<Any?>()
        val iterator = ChildResolver()
        emitTree(TreeHolder(TreeData(arrayOf("a", "b", "c"), links, 2)), iterator, object : FlowCollector2 {
            override suspend fun emit(value: Any?) {
                seen += value
            }
        })
        assertEquals(listOf<Any?>("c", "a", "b"), seen)
        // After the walk the iterator is left on the last index it visited, 1.
        assertEquals(1, iterator.current)

        val service = Robolectric.setupService(EventService::class.java)
        // One queued event is enough to check how the task extends the buffer's count and
        // intervals.
        service.events += listOf(li.gkd.db.ActionLogEntity(0, 1, "a", null, -2, 0, 1, 2, 0, null))
        val buffer = Buffer().apply { itemCount = 10; chunks = ChunkList() }
        EventServiceTask(service, 1).transform(EventBatch(buffer))
        // The count goes from 10 to 11 with one event, and the new interval starts at the old
        // count, 10.
        assertEquals(11, buffer.itemCount)
        assertEquals(10, (buffer.chunks as ChunkList).single().startIndex)
    }

    @Test
    fun popupLayoutActionsAndCompositionDefaults() {
        val view = FloatingView(RuntimeEnvironment.getApplication())
        // Kinds 0, 1 and 2 set the popup content size, set the content, and run a command on the
        // view.
        ViewActionDispatcher(view, 0).transform(Dimension.Width)
        assertEquals(Dimension.Width, view.popupContentSize)
        val content = object : ContentSource {}
        ViewActionDispatcher(view, 1).transform(content)
        assertSame(content, view.content)
        // Without a handler the command runs only when already on the view's looper: not here.
        var runs = 0
        ViewActionDispatcher(view, 2).transform(Initializer { runs++ })
        assertEquals(0, runs)

        try {
            // Kind 16 has no default and throws, naming the missing local. Kind 4 supplies a list
            // that starts with Alpha and Beta.
            TypedValueSupplier(16).get()
            fail("a default was given")
        } catch (missing: IllegalStateException) {
            assertEquals("CompositionLocal LocalViewConfiguration not present", missing.message)
        }
        assertEquals(listOf("Alpha", "Beta"), (TypedValueSupplier(4).get() as List<*>).take(2).map { (it as CatalogEntry).name })
    }

    @Test
    fun statusBarIconsFollowTheTheme() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = activity.window.insetsController!!
        // With false the light-status-bar bit is set, and with true it is cleared; the masks below
        // isolate only that bit.
        BackgroundTask(activity, false).apply()
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        BackgroundTask(activity, true).apply()
        assertEquals(0, controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        // Idling runs anything the calls posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /**
         * Bit 18 is the kind bit that the Keyed nodes use for both their own and their child
         * masks.
         */
        const val TRAVERSABLE = 1 shl 18
    }
}
