package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.encoding.CompositeEncoder, under the name ValueEncoder returns. */
public interface CompositeEncoder extends StructureEncoder {
}
