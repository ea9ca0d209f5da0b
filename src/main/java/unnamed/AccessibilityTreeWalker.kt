/*
 * Yields the siblings that come before root under the same parent, nearest first, as a lazy
 * sequence of TraversalCandidate values, each tagged with its step number. NodeResolver supplies
 * the parent, the children and the childIndices map, whose entry for root picks one of two paths.
 * IndexFilter caps how many steps run and decides which of them are yielded.
 */
package unnamed

import unnamed.IndexFilter as NodeFilter2
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityTreeWalker(
    private val helper: NodeResolver,
    private val root: AccessibilityNodeInfo,
    private val filter: NodeFilter2,
) {
    /**
     * Yields nothing when root has no parent. Steps count from 0 in both paths, and a step the
     * filter rejects still uses up its number.
     */
    suspend fun SequenceScope<TraversalCandidate>.walk() {
        val parent = this@AccessibilityTreeWalker.helper.parentOf(this@AccessibilityTreeWalker.root)
            ?: return
        val last = this@AccessibilityTreeWalker.helper.childIndices[this@AccessibilityTreeWalker.root]
        var idx = 0

        if (last == null) {
            val matching = ConditionalSequence(
                this@AccessibilityTreeWalker.helper.childrenOf(parent),
                NodeCondition(this@AccessibilityTreeWalker.root, 1),
            )
            // Reversing the kept children gives step 0 to the one nearest the end of the list.
            for (child in SequenceCollections.toArrayList(matching).asReversed()) {
                val limit = this@AccessibilityTreeWalker.filter.maxIndex()
                if (limit != null && idx > limit) {
                    break
                }

                if (this@AccessibilityTreeWalker.filter.accept(idx)) {
                    val candidate = TraversalCandidate(idx, child)
                    yield(candidate)
                }

                ++idx
            }

            return
        }

        // idx walks the child indices downwards, position counts the steps taken
        var position = 0
        // Starts just below root's own index. For example, last = 3 visits indices 2, 1, 0 as
        // steps 0, 1, 2, and a maxIndex of 1 stops before step 2. If last - 1 is not below
        // childCount, the loop runs zero times.
        idx = last - 1

        while (idx >= 0 && idx < parent.childCount) {
            val limit = this@AccessibilityTreeWalker.filter.maxIndex()
            if (limit != null && position > limit) {
                break
            }

            if (this@AccessibilityTreeWalker.filter.accept(position)) {
                val child = this@AccessibilityTreeWalker.helper.childAt(parent, idx)
                // A null child is skipped, but position still advances, so later steps keep their
                // numbers.
                if (child != null) {
                    val candidate = TraversalCandidate(position, child)
                    yield(candidate)
                }
            }

            --idx
            ++position
        }
    }
}
