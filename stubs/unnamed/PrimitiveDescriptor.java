package unnamed;

/**
 * Stands in for kotlinx-serialization's kotlinx.serialization.internal.PrimitiveSerialDescriptor:
 * a serial name and a primitive kind (null for a primitive array).
 */
public final class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ")";
    }
}
