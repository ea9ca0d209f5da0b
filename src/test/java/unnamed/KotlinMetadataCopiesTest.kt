/*
 * Exercises standalone copies of kotlin-metadata types. It covers properties that read and write a
 * node's flags, literal argument and signature values compared by content, lambda metadata read by
 * ModuleBootstrap, and linked entries converted to text on request. The lambda metadata is
 * produced with the kotlin-metadata-jvm writer, so ModuleBootstrap is fed genuine data, an empty
 * payload and a corrupted copy of the genuine data.
 */
package unnamed

import kotlin.metadata.KmClassifier
import kotlin.metadata.KmFunction
import kotlin.metadata.KmLambda
import kotlin.metadata.KmType
import kotlin.metadata.internal.protobuf.InvalidProtocolBufferException
import kotlin.metadata.jvm.JvmMetadataVersion
import kotlin.metadata.jvm.KotlinClassMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The kotlin-metadata copies: flag properties, literal arguments, classifiers and lambda metadata. */
class KotlinMetadataCopiesTest {
    @Test
    fun flagPropertiesReadAndWriteANodesFlags() {
        val kmClass = FlaggedClass()
        // Only the low 32 bits survive: setting 0x1_0000_0005 reads back as 5.
        ClassFlagsProperty.INSTANCE.set(kmClass, 0x1_0000_0005L)
        assertEquals(5, ClassFlagsProperty.INSTANCE.get(kmClass))
        assertEquals("flags", ClassFlagsProperty.INSTANCE.name)
        val property = FlaggedRecord("size", 0)
        RecordFlagsProperty.INSTANCE.set(property, 6)
        assertEquals(6, RecordFlagsProperty.INSTANCE.get(property))
    }

    @Test
    fun argumentsAndSignaturesCompareByTheirValues() {
        assertEquals(FloatValue(Float.NaN), FloatValue(Float.NaN))
        // Two NaNs are equal while 0.0f and -0.0f differ, as with Float.equals rather than ==.
        assertNotEquals(FloatValue(0.0f), FloatValue(-0.0f))
        assertEquals(FloatValue(1.5f).hashCode(), FloatValue(1.5f).hashCode())
        assertEquals("FloatValue(1.5)", FloatValue(1.5f).toString())
        assertEquals("NamedValue(\"a\")", NamedValue("a").toString())

        assertEquals(ClassRef("kotlin/String"), ClassRef("kotlin/String"))
        assertNotEquals(ClassRef("kotlin/String"), ClassRef("kotlin/Int"))
        assertEquals("Class(name=kotlin/String)", ClassRef("kotlin/String").toString())

        assertEquals("foo(I)V", StringPair("foo", "(I)V").toString())
        assertEquals(StringPair("foo", "(I)V").hashCode(), StringPair("foo", "(I)V").hashCode())
        // "ab"+"c" and "a"+"bc" would print alike but are unequal, so the name and descriptor are
        // compared separately.
        assertNotEquals(StringPair("ab", "c"), StringPair("a", "bc"))
        assertEquals(StringId("x"), StringId("x"))
        assertEquals("Id(value=x)", StringId("x").toString())
        assertEquals(TypeParameter(1), TypeParameter(1))
        assertNotEquals(TypeParameter(1), TypeParameter(2))
    }

    @Test
    fun lambdaMetadataIsReadAndBrokenDataRefused() {
        val lambda = KmLambda()
        lambda.function = KmFunction("invoke").apply { returnType = KmType().apply { classifier = KmClassifier.Class("kotlin/Unit") } }
        val metadata = KotlinClassMetadata.SyntheticClass(lambda, JvmMetadataVersion.LATEST_STABLE_SUPPORTED, 0).write()
        ModuleBootstrap(metadata)
        // Metadata with an empty payload is accepted without error.
        ModuleBootstrap(Metadata(kind = 3, metadataVersion = intArrayOf(1, 3, 0), data1 = emptyArray(), data2 = emptyArray()))
        // Replacing data1 while keeping the real version and strings makes reading throw the
        // protobuf error.
        val broken = Metadata(kind = 3, metadataVersion = metadata.metadataVersion, data1 = arrayOf("\u0000\u0001\u0002"), data2 = metadata.data2)
        assertThrows(InvalidProtocolBufferException::class.java) { ModuleBootstrap(broken) }
    }

    @Test
    fun linkedEntriesBecomeTheirAddressOnlyWhenAsked() {
        val linked = LinkedValueEntry(EntryContext("kotlin.collections.List"))
        // Conversion happens only when asked and the entry has a context; the text is the
        // context's name, and otherwise the same entry comes back.
        assertEquals("kotlin.collections.List", (ValueUtils.convertIfNeeded(linked, true) as TextValueEntry).text)
        assertSame(linked, ValueUtils.convertIfNeeded(linked, false))
        val unlinked = LinkedValueEntry(null)
        assertSame(unlinked, ValueUtils.convertIfNeeded(unlinked, true))
        assertTrue(ValueUtils.longsEqual(3L, 3L))
    }
}
