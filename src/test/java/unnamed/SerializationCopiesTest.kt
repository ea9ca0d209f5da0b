package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kotlinx.serialization copies: the DoubleArray serializer and the primitive array builders. */
class SerializationCopiesTest {
    @Test
    fun doubleArrayCodecAppendsDecodedElementsAndWritesTheFirstSize() {
        val codec = DoubleArrayCodec.INSTANCE
        assertEquals("kotlin.DoubleArray", codec.descriptor.serialName)
        val builder = codec.toBuilder(doubleArrayOf(1.0)) as DoubleBuilder
        val decoder = object : AbstractDecoder() {
            override val serializersModule: SerializersModule = EmptySerializersModule()
            override fun decodeElementIndex(descriptor: SerialDescriptor) = 0
            override fun decodeValue(): Any = 2.5
        }
        codec.readElement(StructureDecoder(decoder), 1, builder)
        assertArrayEquals(doubleArrayOf(1.0, 2.5), builder.build() as DoubleArray, 0.0)
        assertEquals(0, codec.getSize(codec.empty()))

        val written = mutableListOf<Any>()
        val encoder = object : AbstractEncoder() {
            override val serializersModule: SerializersModule = EmptySerializersModule()
            override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
                written += index
                return true
            }
            override fun encodeValue(value: Any) {
                written += value
            }
        }
        codec.writeContent(StructureEncoder(encoder), doubleArrayOf(3.0, 4.0, 5.0), 2)
        assertEquals(listOf<Any>(0, 3.0, 1, 4.0), written)
    }

    @Test
    fun longArrayBuilderGrowsByDoublingAndBuildsATrimmedCopy() {
        val builder = LongArrayBuilder().apply {
            elements = longArrayOf(1, 2, 3, 4)
            size = 3
        }
        builder.ensureCapacity(5)
        assertEquals(8, builder.elements.size)
        builder.ensureCapacity(20)
        assertEquals(20, builder.elements.size)
        val built = builder.build() as LongArray
        assertArrayEquals(longArrayOf(1, 2, 3), built)
        builder.elements[0] = 9
        assertEquals(1L, built[0])
    }
}
