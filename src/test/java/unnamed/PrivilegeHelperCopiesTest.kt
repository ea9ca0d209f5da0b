/*
 * Calls the library code copied into PrivilegeHelper and compares the results with
 * kotlin-reflect's own built-ins. JVM type descriptors are parsed and printed back unchanged.
 * Collection types map to their mutable forms, modalities are converted, and the equality policies
 * and supertype lookups are checked. Flexible types are built only for the platform-type id, and
 * any other id gives an error type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The library copies merged into PrivilegeHelper, through its own calls. */
class PrivilegeHelperCopiesTest {
    private val builtIns = DefaultBuiltIns()

    @Test
    fun jvmDescriptorsRoundTrip() {
        for (descriptor in listOf("[[I", "Ljava/lang/String;", "V", "[Z")) {
            // Parsing and printing back must give the same text for arrays, object types, void and
            // primitives.
            assertEquals(descriptor, PrivilegeHelper.descriptorToString(PrivilegeHelper.parseDescriptor(descriptor)))
        }
        assertTrue(PrivilegeHelper.parseDescriptor("J") is JvmPrimitiveDescriptor)
    }

    @Test
    fun collectionsModalityAndPolicies() {
        // Collection maps to MutableCollection, and a class with no mutable form such as Any is
        // rejected.
        val mutable = PrivilegeHelper.readOnlyToMutable(builtIns.collection)
        assertEquals("MutableCollection", mutable.name.asString())
        assertThrows(IllegalArgumentException::class.java) { PrivilegeHelper.readOnlyToMutable(builtIns.any) }
        assertEquals(kotlin.metadata.Modality.SEALED, PrivilegeHelper.mapModality(Modality.SEALED))
        // A missing modality maps to FINAL.
        assertEquals(kotlin.metadata.Modality.FINAL, PrivilegeHelper.mapModality(null))
        val value = Any()
        // KIND_19 treats even the same instance as unequal, while KIND_29 treats it as equal.
        assertFalse(PrivilegeHelper.KIND_19.equivalent(value, value))
        assertTrue(PrivilegeHelper.KIND_29.equivalent(value, value))
        assertEquals("NeverEqualPolicy", PrivilegeHelper.KIND_19.toString())
        // KIND_0's neighbors of Collection are its direct supertypes, which is Iterable alone.
        val supertypes = PrivilegeHelper.KIND_0.neighbors(builtIns.collection).map { (it as ClassDescriptor).name.asString() }
        assertEquals(listOf("Iterable"), supertypes)
    }

    @Test
    fun flexibleTypesAndErrors() {
        val proto = ProtoBuf.Type.getDefaultInstance()
        // The kotlin.jvm.PlatformType id turns the lower and upper bounds into a flexible type.
        val flexible = PrivilegeHelper.KIND_0.create(proto, "kotlin.jvm.PlatformType", builtIns.nothingType, builtIns.nullableAnyType)
        assertTrue(flexible is FlexibleType)
        // Any other id gives an error type.
        assertTrue(PrivilegeHelper.KIND_0.create(proto, "other", builtIns.intType, builtIns.nullableAnyType) is ErrorType)
    }
}
