package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.descriptors.PrimitiveKind. */
public enum PrimitiveKind {
    STRING,
    DOUBLE
}
