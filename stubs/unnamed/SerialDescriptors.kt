package unnamed

// Stand-in for kotlinx.serialization's descriptor building (StructureKind, ClassSerialDescriptorBuilder,
// SerialDescriptorImpl and ObjectSerializer) as DeferredStateProvider kind 9 names it.

enum class DescriptorKind { CLASS, OBJECT }

class DescriptorBuilder(val serialName: String) {
    @JvmField
    val elements = ArrayList<String>()
}

class DescriptorImpl(
    val serialName: String,
    val kind: DescriptorKind,
    val elementCount: Int,
    val typeParameters: List<*>,
    val builder: DescriptorBuilder,
)

/** The serializer of a Kotlin object, whose descriptor DeferredStateProvider builds. */
class SingletonSerializer
