package unnamed

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshots.StateRecord
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The copies of Compose runtime parts, through their own public calls. */
class ComposeRuntimeCopiesTest {
    @Test
    fun floatStateRecordCopiesOnlyTheWeight() {
        val record = WeightedTimedValue(1L, 0.5f)
        record.copyFrom(WeightedTimedValue(2L, 2f))
        assertEquals(2f, record.weight)
        val copy = record.withTimestamp(5L) as WeightedTimedValue
        assertNotSame(record, copy)
        assertEquals(2f, copy.weight)
        // As a Compose state record, assign is the copy.
        (record as StateRecord).assign(WeightedTimedValue(3L, 7f))
        assertEquals(7f, record.weight)
    }

    @Test
    fun providedValueGivesItsValueNullWhenLazyAndFailsWithoutOne() {
        val local = object : ValueProvider() {}
        assertEquals("v", ProvidedValue(local, "v", false, null, null, false).getValue())
        assertNull(ProvidedValue(local, "v", true, null, null, false).getValue())
        assertThrows(IllegalStateException::class.java) {
            ProvidedValue(local, null, false, null, null, false).getValue()
        }
    }

    @Test
    fun disposableEffectRunsOnRememberAndDisposesOnce() {
        var scope: Any? = null
        var disposed = 0
        val effect = ResourceLifecycleHolder(ValueTransformer { receiver ->
            scope = receiver
            Action { disposed++ }
        })
        val observer: RememberObserver = effect
        observer.onRemembered()
        assertSame(CoroutineBridge.KEY, scope)
        observer.onAbandoned()
        assertEquals(0, disposed)
        observer.onForgotten()
        effect.release()
        assertEquals(1, disposed)
    }

    @Test
    fun lazyValueHolderComputesOnceWhateverTheLocals() {
        var calls = 0
        val holder = LazySupplier(ResultCallback { ++calls })
        assertEquals(1, holder.get(null))
        assertEquals(1, holder.get(object : Context2 {}))
        assertEquals(1, calls)
    }

    @Test
    fun slotTableGroupIteratesItsChildrenAndEqualsByTableIndexAndPath() {
        val table = SlotTable(intArrayOf(-1, 0, 1, 0))
        val root = GroupIterable(table, 0, null, ItemKey("root"))
        val children = root.iterator().asSequence().map { (it as GroupIterable).index }.toList()
        assertEquals(listOf(1, 3), children)
        val same = GroupIterable(table, 0, null, ItemKey("root"))
        assertEquals(same, root)
        assertEquals(same.hashCode(), root.hashCode())
        assertNotEquals(GroupIterable(SlotTable(intArrayOf(-1)), 0, null, ItemKey("root")), root)
        assertNotEquals(GroupIterable(table, 0, null, ItemKey("other")), root)
    }

    @Test
    fun saveableRegistryWrapperForwardsEveryCall() {
        val registry = ForwardingLookup(CacheDelegate(mapOf("k" to listOf("old")), { it is String }), LockToken { })
        assertEquals("old", registry.getValue("k"))
        assertTrue(registry.contains("text"))
        assertFalse(registry.contains(1))
        val entry = registry.lookup(Initializer { "now" }, "k")
        assertEquals(mapOf("k" to listOf("now")), registry.asMap())
        entry.unregister()
        assertEquals(emptyMap<String, List<Any?>>(), registry.asMap())
    }

    @Test
    fun threadMapKeepsKeysSortedAndDropsNullValues() {
        val map = LongSparseArray(0, LongArray(0), arrayOfNulls(0)).put(5, "a").put(1, "b").put(9, "c")
        assertArrayEquals(longArrayOf(1, 5, 9), map.keys)
        assertEquals(listOf("b", "a", "c"), map.values.toList())
        assertEquals(1, map.indexOfKey(5))
        assertTrue(map.indexOfKey(4) < 0)
        assertEquals(-1, LongSparseArray(0, LongArray(0), arrayOfNulls(0)).indexOfKey(4))
        val one = LongSparseArray(1, longArrayOf(5), arrayOf("a"))
        assertEquals(-1, one.indexOfKey(4))
        assertEquals(-2, one.indexOfKey(6))
        val pruned = LongSparseArray(2, longArrayOf(1, 2), arrayOf("x", null)).put(3, "y")
        assertArrayEquals(longArrayOf(1, 3), pruned.keys)
    }

    @Test
    fun restartLambdaGroupRunsTheComposableOfEachId() {
        val composer = object : UiComposer {}
        val ran = mutableListOf<Any?>()
        val content = ComposableBlock { given, _ -> ran.add(given) }
        val invokers = listOf(
            MethodInvoker(null, null, null, false, null, content, 0),
            MethodInvoker(0, content, null, null, null, null, true),
            MethodInvoker(null, content, null, null, false, content, 0),
        )
        for (invoker in invokers) {
            assertSame(Unit, invoker.apply2(composer, 0))
        }
        assertEquals(listOf<Any?>(composer, composer, composer), ran)
    }

    @Test
    fun optionsRestartLambdaRecomposesTheRendererWithItsArguments() {
        val calls = mutableListOf<List<Any?>>()
        val renderer = ContentRenderer { first, action, second, composer, _ -> calls += listOf(first, action, second, composer) }
        val action = Initializer { }
        val composer = object : Encoder2 {}
        assertSame(Unit, BiFunctionAdapter(renderer, "title", action, "guid", 0).apply2(composer, 0))
        assertEquals(listOf(listOf<Any?>("title", action, "guid", composer)), calls)
        assertSame(Unit, BiFunctionAdapter(action, null, null, null, 0).apply2(composer, 0))
    }

    @Test
    fun namedItemsOfKindOnePrintTheirName() {
        val named = NamedItems("name")
        assertEquals("name", named.toString())
        assertTrue(named.items.isEmpty())
        assertNotEquals("name", NamedItems(ArrayList<Any?>(), "name").toString())
    }
}
