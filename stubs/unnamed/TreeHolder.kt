package unnamed

// Stand-ins for androidx.collection's MutableOrderedScatterSet as its iterator walks it.

/** The set: [data] holds its elements and their links. */
class TreeHolder(@JvmField val data: TreeData)

/** The elements ([nodes]), each one's links packed in [bits] (the next index in bits 31..61), and the first index. */
class TreeData(@JvmField val nodes: Array<Any?>, @JvmField val bits: LongArray, @JvmField val rootIndex: Int)

/** The iterator, which keeps the index of the element it last gave. */
class ChildResolver {
    @JvmField
    var current: Int = -1
}
