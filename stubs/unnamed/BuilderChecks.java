package unnamed;

/** Stand-in for kotlinx-serialization's PrimitiveArrayBuilder.ensureCapacity$default: room for one more element. */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static void ensureRoom(ArrayBuilder builder) {
        builder.ensureCapacity(builder.size() + 1);
    }
}
