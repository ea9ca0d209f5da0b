package unnamed;

import java.util.List;

public final class Resource {
    public final int id;
    public final List formatArgs;

    public Resource(int id, List formatArgs) {
        this.id = id;
        this.formatArgs = formatArgs;
    }

    /**
     * Equal when ids match and formatArgs are equal. formatArgs must be non-null, or equals and
     * hashCode throw.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Resource) {
                Resource resource = (Resource) other;
                if (this.id == resource.id && this.formatArgs.equals(resource.formatArgs)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with an empty list gives 1 + 62 = 63, because an empty list hashes to 1.
        return this.formatArgs.hashCode() + Integer.hashCode(this.id) * 31;
    }

    @Override
    public final String toString() {
        return "Resource(id=" + this.id + ", formatArgs=" + this.formatArgs + ")";
    }
}
