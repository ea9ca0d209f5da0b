/*
 * Gives callers the single shared ElementSerializer instance through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ElementSerializerHolder {
    public final KSerializer<Object> serializer() {
        return ElementSerializer.INSTANCE;
    }
}
