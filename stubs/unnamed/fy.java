package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Stand-in for kotlinx.serialization.encoding.CompositeEncoder under its obfuscated name, over the
 * real one: s and u encode a (nullable) serializable element, k a long element, a ends the structure.
 */
public final class fy {
    public final CompositeEncoder encoder;

    public fy(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void s(b13 descriptor, int index, i61 serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void u(b13 descriptor, int index, i61 serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void k(b13 descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    public void a(b13 descriptor) {
        encoder.endStructure(descriptor);
    }
}
