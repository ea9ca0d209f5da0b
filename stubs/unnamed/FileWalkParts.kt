package unnamed

/*
 * Stand-ins for kotlin.io's file tree walk as WalkIterator (its iterator) names it: the walk
 * options, the direction, and the walk states that each step a directory or a single file. Own
 * code written from WalkIterator's calls; a directory's children come in name order.
 */

import java.io.File

/** kotlin.io's FileTreeWalk: a walk from [start] in [direction]; iterating it runs a WalkIterator. */
class WalkOptions(@JvmField val start: File, @JvmField val direction: WalkOrder) : Iterable<File> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<File> = WalkIterator(this) as Iterator<File>
}

/** kotlin.io's FileWalkDirection: a directory before its contents, or after them. */
enum class WalkOrder { TOP_DOWN, BOTTOM_UP }

/** kotlin.io's WalkState: each step gives the next file under [root], or null at the end. */
abstract class StackEntry(@JvmField val root: File) {
    abstract fun step(): File?
}

/** kotlin.io's DirectoryState: the state of one directory. */
abstract class WalkStep(root: File) : StackEntry(root) {
    protected val children: List<File> by lazy { root.listFiles()?.sortedBy { it.name }.orEmpty() }
}

/** The directory itself, then its children. */
class FileWalkStep(root: File) : WalkStep(root) {
    private var next = -1

    override fun step(): File? = if (next == -1) root.also { next = 0 } else children.getOrNull(next++)
}

/** The children of the directory, then the directory itself. */
class DirWalkStep(root: File) : WalkStep(root) {
    private var next = 0

    override fun step(): File? = when {
        next < children.size -> children[next++]
        next == children.size -> root.also { next++ }
        else -> null
    }
}

/** A start that is a single file: it is the only step. */
class SingleFileStep(root: File) : StackEntry(root) {
    private var done = false

    override fun step(): File? = if (done) null else root.also { done = true }
}

/** The distinctBy key selector that WalkIterator's kind 0 takes (and does not use). */
interface TypeConverter
