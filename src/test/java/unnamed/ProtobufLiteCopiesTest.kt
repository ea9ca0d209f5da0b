/*
 * Checks hand-written protobuf-lite message classes by feeding them bytes built with
 * CodedOutputStream, then comparing what they parse, report and write back. bytes() serializes a
 * list of field writes into an array, and input() wraps that array in the Input reader that the
 * messages take. item() and itemWithoutId build nested item payloads with and without field 1. The
 * first test round-trips ItemListMessage through parse, size and write; the second drives
 * MessageBuilder through parse, clone, merge and build.
 */
package unnamed

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The protobuf-lite message copies, read and written through their own calls. */
class ProtobufLiteCopiesTest {
    /**
     * The caller's lambda writes fields in order, and those bytes are exactly what the messages
     * under test get to parse.
     */
    private fun bytes(write: (CodedOutputStream) -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        val coded = CodedOutputStream.newInstance(out)
        write(coded)
        // CodedOutputStream buffers its writes, so without this flush the returned array could be
        // short or empty.
        coded.flush()
        return out.toByteArray()
    }

    private fun input(data: ByteArray) = Input(CodedInputStream.newInstance(data))

    /**
     * Field 1 holds the id; the test expects an item without it to leave its parent uninitialized.
     */
    private fun item(id: Int) = bytes { it.writeInt32(1, id); it.writeInt32(5, 8) }

    private val itemWithoutId = bytes { it.writeInt32(5, 1) }

    @Test
    fun itemListMessageReadsWritesAndKeepsUnknownFields() {
        // Field 150 is not one the message reads, so the size and byte-for-byte checks below only
        // hold if its bytes are kept and written back.
        val data = bytes { it.writeInt32(1, 7); it.writeByteArray(2, item(3)); it.writeInt32(150, 4) }
        val message = ItemListMessage(input(data), ExtensionLookup())
        assertEquals(7, message.version_)
        assertEquals(3, (message.items_.single() as ItemMessage).id)
        assertTrue(message.isInitialized)
        // The size equals the input length only because field 1, field 2 and the kept unknown
        // field are all written again.
        assertEquals(data.size, message.serializedSize)
        val out = ByteArrayOutputStream()
        val coded = CodedOutput.newInstance(out, 64)
        message.writeTo(coded)
        coded.flush()
        assertArrayEquals(data, out.toByteArray())

        val empty = ItemListMessage(input(ByteArray(0)), ExtensionLookup())
        assertTrue(empty.items_.isEmpty())
        assertEquals(0, empty.serializedSize)
        assertFalse(ItemListMessage(input(bytes { it.writeByteArray(2, itemWithoutId) }), ExtensionLookup()).isInitialized)

        val broken = assertThrows(InvalidMessageException::class.java) {
            // Four bytes are 08 07 (field 1 = 7) and then 12 04 (the tag and length of field 2)
            // with its body cut off, so parsing fails after the version is already set on the
            // partly built message.
            ItemListMessage(input(data.copyOf(4)), ExtensionLookup())
        }
        assertEquals(7, (broken.unfinished as ItemListMessage).version_)
    }

    @Test
    fun messageBuilderMergesParsedMessagesFieldByField() {
        val data = bytes {
            it.writeInt32(1, 5)
            it.writeByteArray(2, item(4))
            it.writeBool(3, true)
            // Field 5 is a nested message whose field 6 is 1, and it later shows up as
            // subMessage.limit.
            it.writeByteArray(5, bytes { upper -> upper.writeInt32(6, 1) })
            it.writeInt32(6, 9)
        }
        val builder = MessageBuilder.create()
        builder.mergeFrom(input(data), ExtensionRegistry())
        val message = builder.build() as ChangeSince
        assertEquals(5, message.priority)
        assertTrue(message.enabled)
        assertTrue(message.hasLimit())
        assertEquals(9, message.limit)
        assertEquals(1, message.subMessage.limit)
        // builder bits move one place down in the message
        assertEquals(0x1000 or 0x1 or 0x4 or 0x10, message.bitField)

        // The clone is taken before the second merge, so the later asserts can show that the built
        // message and the copy keep their own item lists.
        val copy = builder.clone() as MessageBuilder
        // A second field 5 merges into the existing sub-message, so limit 1 stays and offset 2 is
        // added, while repeated field 2 appends item 6 after item 4.
        builder.mergeFrom(input(bytes { it.writeByteArray(5, bytes { upper -> upper.writeInt32(7, 2) }); it.writeByteArray(2, item(6)) }), ExtensionRegistry())
        val merged = builder.buildPartial()
        assertEquals(1, merged.subMessage.limit)
        assertEquals(2, merged.subMessage.offset)
        assertEquals(listOf(4, 6), merged.items.map { (it as ItemMessage).id })
        assertEquals(1, message.items.size)
        assertEquals(1, copy.buildPartial().items.size)

        // This goes through the merge-from-message path rather than parsing, with an item missing
        // its required id.
        val missingId = MessageBuilder.create().mergeFrom(ChangeSince(input(bytes { it.writeByteArray(2, itemWithoutId) }), ExtensionRegistry()))
        assertFalse(missingId.buildPartial().isInitialized)
        // buildPartial hands back the uninitialized result, but build refuses it.
        assertThrows(BuildException::class.java) { missingId.build() }

        val partial = MessageBuilder.create()
        // Five bytes are 08 05 (priority 5), then 12 04 08, a field-2 tag and length with one body
        // byte, so the failure comes inside the item while priority is already on the builder.
        assertThrows(ParseException::class.java) { partial.mergeFrom(input(data.copyOf(5)), ExtensionRegistry()) }
        assertEquals(5, partial.priority)
    }
}
