package unnamed

import java.io.BufferedReader
import java.io.StringReader
import java.util.ConcurrentModificationException
import kotlin.collections.IndexedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Kotlin stdlib copies: iterators, sequences' iterators, line reading and progressions. */
class StdlibCopiesTest {
    @Test
    fun mapBuilderIteratorYieldsEntriesKeysOrValuesOfUsedSlotsAndFailsFast() {
        val holder = ArrayHolder().apply {
            elements = arrayOf("a", "b", "c")
            keys = arrayOf(1, 2, 3)
            presence = intArrayOf(0, -1, 2)
            size = 3
        }
        assertEquals(listOf("a", "c"), ArrayElementIterator(holder, 1).asSequence().toList())
        assertEquals(listOf(1, 3), ArrayElementIterator(holder, 2).asSequence().toList())
        assertEquals(listOf(0, 2), ArrayElementIterator(holder, 0).asSequence().map { (it as IndexedEntry).index }.toList())

        val iterator = ArrayElementIterator(holder, 1)
        iterator.next()
        holder.version++
        assertThrows(ConcurrentModificationException::class.java) { iterator.next() }
        holder.keys = null
        assertThrows(NullPointerException::class.java) { ArrayElementIterator(holder, 2).next() }
        holder.size = 0
        assertThrows(NoSuchElementException::class.java) { ArrayElementIterator(holder, 1).next() }
    }

    @Test
    fun sequenceIteratorsDropIndexAndCap() {
        assertEquals(listOf(3, 4, 5), SkippingSequence((1..5).asSequence(), 2).toList())
        assertEquals(emptyList<Any?>(), SkippingSequence((1..2).asSequence(), 5).toList())
        assertEquals(
            listOf(IndexedValue(0, "x"), IndexedValue(1, "y")),
            SkippingIndexIterator(listOf("x", "y").iterator()).asSequence().toList(),
        )
        val capped = CappedSequence(generateSequence(0) { it + 1 }).iterator()
        repeat(4096) { capped.next() }
        assertFalse(capped.hasNext())
        assertThrows(NoSuchElementException::class.java) { capped.next() }
    }

    @Test
    fun readerLineIteratorReadsOneLineAheadUntilTheEnd() {
        val lines = ReaderLineIterator(BufferedReader(StringReader("a\nb\n")))
        assertTrue(lines.hasNext())
        assertTrue(lines.hasNext())
        assertEquals("a", lines.next())
        assertEquals("b", lines.next())
        assertFalse(lines.hasNext())
        assertThrows(NoSuchElementException::class.java) { lines.next() }
    }

    @Test
    fun intProgressionEndsOnItsLastReachedElement() {
        val up = IntProgression(1, 10, 4)
        assertEquals(9, up.last)
        assertEquals(listOf(1, 5, 9), up.toList())
        assertEquals("1..9 step 4", up.toString())
        val down = IntProgression(5, 0, -2)
        assertEquals(listOf(5, 3, 1), down.toList())
        assertEquals("5 downTo 1 step 2", down.toString())
        assertEquals(IntProgression(3, 1, 1), IntProgression(9, 0, 2))
        assertEquals(-1, IntProgression(3, 1, 1).hashCode())
        assertEquals(
            "Step must be non-zero.",
            assertThrows(IllegalArgumentException::class.java) { IntProgression(1, 2, 0) }.message,
        )
        assertThrows(IllegalArgumentException::class.java) { IntProgression(1, 2, Int.MIN_VALUE) }
    }
}
