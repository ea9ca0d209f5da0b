/*
 * Checks the file listing the helper writes: a walk of a directory tree in either order, and a
 * writer that turns each entry into a binary record. Each record holds a marker byte, the path, a
 * depth, and a flag saying whether five stat longs follow. The writer keeps records in its buffer
 * and flushes them after a set count or when a shared flag asks for it. Records are read back with
 * DataInputStream in the same order the walk produced them.
 */
package unnamed

import android.system.StructStat
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The helper's file listing: the walk of a tree, and its entries with stat data written as records. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeFileListingTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Builds stat data from the file's real size and modification time in seconds, with fixed
     * values for the remaining fields.
     */
    private fun stat(file: File) = StructStat(0, 0, 0x81a4, 1, 2000, 2000, 0, file.length(), 0, file.lastModified() / 1000, 0, 4096, 1)

    @Test
    fun listingWritesEachEntryWithItsStatData() = runBlocking {
        val root = folder.newFolder("root")
        File(root, "a").mkdir()
        File(root, "a/c.bin").writeBytes(ByteArray(3))
        File(root, "b.txt").writeText("12345")
        // Top-down gives each directory before its contents, and the read-back below follows this
        // same order.
        val files = WalkOptions(root, WalkOrder.TOP_DOWN).toList()
        val bytes = ByteArrayOutputStream()
        val writer = StatWriter(DataOutputStream(bytes), Counter(), FlagHolder(), 100)
        // Depth is the number of separators in the relative path plus one: the root has an empty
        // relative path and gets 1, "a" also gets 1, and "a/c.bin" gets 2.
        files.asFlow().map { StatRecord(it.path, it.relativeTo(root).path.count { c -> c == '/' } + 1, if (it.isFile) stat(it) else null) }
            .collect(writer)

        val input = DataInputStream(ByteArrayInputStream(bytes.toByteArray()))
        val read = files.map {
            // Each record starts with the byte 1, then holds a UTF path, an int depth and a
            // boolean for whether stat data is present.
            assertEquals(1, input.readByte().toInt())
            val entry = listOf(input.readUTF(), input.readInt(), input.readBoolean())
            if (entry[2] == true) {
                // When present, the five longs are written in this order: mode, size, modification
                // time, uid, gid.
                assertEquals(listOf(0x81a4L, it.length(), it.lastModified() / 1000, 2000L, 2000L), List(5) { input.readLong() })
            }
            entry
        }
        assertEquals(listOf(listOf(root.path, 1, false), listOf("$root/a", 1, false), listOf("$root/a/c.bin", 2, true),
            listOf("$root/b.txt", 1, true)), read)
        // No bytes follow the last record.
        assertEquals(-1, input.read())
    }

    @Test
    fun walkOrdersAndStarts() {
        val root = folder.newFolder("r")
        File(root, "d").mkdir()
        val file = File(root, "d/f").apply { writeText("x") }
        // Bottom-up gives children before their parents.
        assertEquals(listOf(file, File(root, "d"), root), WalkOptions(root, WalkOrder.BOTTOM_UP).toList())
        // A walk that starts at a file gives just that file, and a missing start gives nothing.
        assertEquals(listOf(file), WalkOptions(file, WalkOrder.TOP_DOWN).toList())
        assertEquals(emptyList<File>(), WalkOptions(File(root, "none"), WalkOrder.TOP_DOWN).toList())
        // Kind 0 gives each element once, in first-seen order.
        assertEquals(listOf(1, 2, 3), WalkIterator(listOf(1, 2, 1, 3, 2).iterator(), null).asSequence().toList())
    }

    @Test
    fun recordsAreFlushedEveryNOrWhenAsked() = runBlocking {
        val bytes = ByteArrayOutputStream()
        val asked = FlagHolder()
        // The 64 KiB buffer holds every record until the writer flushes, which it does every two
        // records here.
        val writer = StatWriter(DataOutputStream(BufferedOutputStream(bytes, 1 shl 16)), Counter(), asked, 2)
        writer.emit(StatRecord("/x", 0, null))
        // After one record nothing has reached the byte stream yet.
        assertEquals(0, bytes.size())
        writer.emit(StatRecord("/y", 0, null))
        val two = bytes.size()
        // Each record without stat data is 10 bytes: 1 marker, 4 for the UTF length prefix plus
        // "/x", 4 for the depth and 1 for the flag.
        assertEquals(2 * (1 + 4 + 4 + 1), two)
        // Setting the flag makes the very next record flush at once, even though the count has not
        // come round again.
        asked.value = true
        writer.emit(StatRecord("/z", 0, null))
        assertEquals(two + 10, bytes.size())
    }
}
