package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The kotlinx.serialization copies of issue 9: the String serializer, the DoubleArray serializer and array builders. */
class SerializationCopiesTest {
    /** An implementation of [type] that runs its default methods, records each other call as "name args" and answers [answer]. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<String>, answer: Any? = null): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            if (method.isDefault) return@newProxyInstance InvocationHandler.invokeDefault(proxy, method, *(args ?: arrayOf()))
            calls += "${method.name} ${args?.toList()}"
            answer
        })

    @Test
    fun stringSerializerWritesAndReadsPlainStrings() {
        val calls = mutableListOf<String>()
        recorder(ValueEncoder::class.java, calls).encodeSerializableValue(StringSerializer.INSTANCE, "abc")
        assertEquals(listOf("encodeString [abc]"), calls)
        assertThrows(NullPointerException::class.java) {
            StringSerializer.INSTANCE.serialize(recorder(ValueEncoder::class.java, calls), null)
        }
        assertEquals(1, calls.size)
        assertEquals("xyz", StringSerializer.INSTANCE.deserialize(recorder(Decoder::class.java, calls, "xyz")))
        assertEquals("kotlin.String", StringSerializer.INSTANCE.descriptor.serialName)
    }

    @Test
    fun doubleArrayCodecAppendsDecodedElementsAndWritesTheFirstSize() {
        val codec = DoubleArrayCodec.INSTANCE
        val builder = codec.toBuilder(doubleArrayOf(1.0)) as DoubleBuilder
        codec.readElement({ _, index -> index * 2.5 }, 1, builder)
        assertArrayEquals(doubleArrayOf(1.0, 2.5), builder.build() as DoubleArray, 0.0)
        assertEquals(0, codec.getSize(codec.empty()))

        val written = mutableListOf<Pair<Int, Double>>()
        codec.writeContent({ descriptor, index, value ->
            assertEquals("kotlin.DoubleArray", descriptor.serialName)
            written += index to value
        }, doubleArrayOf(3.0, 4.0, 5.0), 2)
        assertEquals(listOf(0 to 3.0, 1 to 4.0), written)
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
