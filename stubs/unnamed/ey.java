package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for kotlinx.serialization.encoding.CompositeDecoder under its obfuscated name: j is
 * decodeElementIndex, i decodeNullableSerializableElement, a endStructure.
 */
public final class ey extends StructureDecoder {
    public ey(CompositeDecoder decoder) {
        super(decoder);
    }

    public int j(b13 descriptor) {
        return decodeElementIndex(descriptor);
    }

    public Object i(b13 descriptor, int index, i61 serializer, Object previous) {
        return decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    public void a(b13 descriptor) {
        endStructure(descriptor);
    }
}
