package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under its obfuscated name. */
public interface b13 extends SerialDescriptor {
    /** isElementOptional. */
    default boolean k(int index) {
        return isElementOptional(index);
    }

    /** getElementDescriptor, as a b13. */
    default b13 j(int index) {
        SerialDescriptor element = getElementDescriptor(index);
        return element instanceof b13 ? (b13) element : new b13Descriptor(element);
    }

    /** isNullable. */
    default boolean g() {
        return isNullable();
    }
}
