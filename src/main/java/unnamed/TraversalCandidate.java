/*
 * An immutable pair of a node and an int offset with value equality: two instances are equal when
 * their nodes match under BaseCache2.areEqual and their offsets are equal.
 */
package unnamed;

public final class TraversalCandidate {
    public final Object node;
    public final int offset;

    public TraversalCandidate(int offset, Object node) {
        this.node = node;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TraversalCandidate)) {
            return false;
        }
        TraversalCandidate other = (TraversalCandidate)object;
        if (!BaseCache2.areEqual(this.node, other.node)) {
            return false;
        }
        return this.offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // node.hashCode is called directly, so a null node throws here. For example, a node hash
        // of 7 and offset 2 give 7*31+2 = 219.
        return this.node.hashCode() * 31 + Integer.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "TraversalCandidate(node=" + this.node + ", offset=" + this.offset + ")";
    }
}
