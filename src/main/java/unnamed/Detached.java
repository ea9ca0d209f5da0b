/*
 * Value object wrapping a non-null owner id; equality, hashing and the Detached(ownerId=...) text
 * all depend on ownerId alone.
 */
package unnamed;

public final class Detached {
    public final String ownerId;

    public Detached(String ownerId) {
        // Throws NullPointerException for a null id, which lets hashCode call ownerId.hashCode
        // without a check.
        ownerId.getClass();
        this.ownerId = ownerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Detached) {
                Detached detached = (Detached) obj;
                return KotlinIntrinsics.areEqual(this.ownerId, detached.ownerId);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ownerId.hashCode();
    }

    @Override
    public final String toString() {
        return ListUtils2.concat("Detached(ownerId=", this.ownerId, ")");
    }
}
