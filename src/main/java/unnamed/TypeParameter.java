/*
 * Value type identified only by an integer typeId: equality, hash code and the TypeParameter(id=N)
 * text are all derived from that number.
 */
package unnamed;

public final class TypeParameter extends KotlinIntrinsics {
    public final int typeId;

    public TypeParameter(int i) {
        this.typeId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeParameter) {
                // Any other type, including null, is unequal.
                return this.typeId == ((TypeParameter) obj).typeId;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.typeId);
    }

    @Override
    public final String toString() {
        return "TypeParameter(id=" + this.typeId + ")";
    }
}
