package unnamed

/*
 * Stand-ins for the library types that PrivilegeHelper's merged lambdas implement or call, over
 * the real ones: Compose's SnapshotMutationPolicy, kotlin-reflect's DFS.Neighbors,
 * PlatformDependentDeclarationFilter, DescriptorUtils, built-ins, JvmType, ErrorUtils, JvmProtoBuf,
 * RawTypeImpl, and kotlin.sequences' wrappers; plain ones where the library is unknown.
 */

import androidx.compose.runtime.SnapshotMutationPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Compose's SnapshotMutationPolicy over any value. */
interface MutationPolicy : SnapshotMutationPolicy<Any?>

/** A lambda that answers a fixed yes or no (its library is unknown). */
interface BooleanSource {
    fun value(): Boolean
}

/** kotlin-reflect's DFS.Neighbors, its body named neighbors. */
interface NeighborSource : kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors<Any?> {
    fun neighbors(node: Any?): Iterable<*>

    @Suppress("UNCHECKED_CAST")
    override fun getNeighbors(current: Any?): Iterable<Any?> = neighbors(current) as Iterable<Any?>
}

/** kotlin-reflect's PlatformDependentDeclarationFilter over any function. */
interface FunctionAvailabilityFilter : PlatformDependentDeclarationFilter {
    fun isFunctionAvailable(classDescriptor: ClassDescriptor, function: FunctionDescriptor): Boolean

    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean =
        isFunctionAvailable(classDescriptor, functionDescriptor as FunctionDescriptor)
}

/** A marker of the merged lambdas' kinds (its library is unknown). */
interface KindTag

/** An unused cached value of PrivilegeHelper (its library is unknown). */
class CachedValue

/** kotlin-reflect's DescriptorUtils.getFqName. */
object DescriptorUtils {
    fun fqNameOf(descriptor: DeclarationDescriptor) = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqName(descriptor)
}

/** kotlin-reflect's builtIns of a descriptor. */
object DescriptorBuiltIns {
    fun builtInsOf(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}

fun KotlinBuiltIns.classByFqName(fqName: FqName): ClassDescriptor = getBuiltInClassByFqName(fqName)

fun ClassDescriptor.typeConstructor(): TypeConstructor = getTypeConstructor()

fun TypeConstructor.supertypes(): Collection<KotlinType> = getSupertypes()

val JvmPrimitiveType.descriptor: String get() = desc

/** kotlin-reflect's JvmType (its copy in the jar is not sealed to Kotlin): a primitive or void, an array, an object. */
sealed class JvmDescriptorType

class JvmPrimitiveDescriptor(val primitiveType: JvmPrimitiveType?) : JvmDescriptorType()

class JvmArrayDescriptor(val elementType: JvmDescriptorType) : JvmDescriptorType()

class JvmObjectDescriptor(val internalName: String) : JvmDescriptorType()

/** kotlin-reflect's JavaToKotlinClassMap.readOnlyToMutable. */
object CollectionClassMap {
    fun readOnlyToMutable(fqName: FqNameUnsafe): FqName? = JavaToKotlinClassMap.INSTANCE.readOnlyToMutable(fqName)
}

/** kotlin-reflect's PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME. */
object PlatformDependentAnnotation {
    @JvmField
    val FQ_NAME: FqName = PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}

/** kotlin-reflect's ErrorUtils.createErrorType with its texts as an array. */
object ErrorTypes {
    fun createErrorType(kind: ErrorTypeKind, arguments: Array<String>) = ErrorUtils.createErrorType(kind, *arguments)
}

/** kotlin-reflect's JvmProtoBuf.isRaw extension. */
object JvmProtoExtensions {
    @JvmField
    val IS_RAW = JvmProtoBuf.isRaw
}

/** kotlin-reflect's RawTypeImpl(lower, upper); the last argument is the defaults mask. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RawFlexibleType(lower: SimpleType, upper: SimpleType, defaults: Int): KotlinType = RawTypeImpl(lower, upper)

/** The flexible type's bounds assertion: lower must be a subtype of upper (checked when assertions are on). */
class FlexibleBoundsChecker {
    fun check(lower: SimpleType, upper: SimpleType) {
        assert(KotlinTypeChecker.DEFAULT.isSubtypeOf(lower, upper)) { "Lower bound $lower of a flexible type must be a subtype of the upper bound $upper" }
    }

    companion object {
        @JvmField
        val DEFAULT = FlexibleBoundsChecker()
    }
}

/** A node of a graph walked depth first (its library is unknown). */
interface GraphNode {
    fun owner(): GraphNode

    fun neighbors(): Any?
}

/** kotlin.sequences' asIterable; the second argument is the lambda kind. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SequenceIterable(sequence: Sequence<*>, kind: Int): Iterable<*> = sequence.asIterable()

/** kotlin.collections' asSequence; the second argument is the lambda kind. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IterableSequence(iterable: Iterable<*>, kind: Int): Sequence<*> = iterable.asSequence()

/** kotlin.sequences' mapNotNull. */
object SequenceOps {
    fun mapNotNull(sequence: Sequence<*>, transform: (Any?) -> Any?): Sequence<*> = sequence.mapNotNull(transform)
}

/** The mappers of the DFS over supertypes: a supertype to its class. */
object Mappers {
    val supertypeMapper: (Any?) -> Any? = { (it as KotlinType).constructor.declarationDescriptor as? ClassDescriptor }
}

/** kotlinx.coroutines' Dispatchers.IO. */
object IoDispatcher {
    val dispatcher: CoroutineContext = Dispatchers.IO
}

/** kotlinx.coroutines' withContext for a SuspendTask. */
object ContextRunner {
    suspend fun runWith(context: CoroutineContext, task: SuspendTask): Any? = withContext(context) { task.invoke() }
}
