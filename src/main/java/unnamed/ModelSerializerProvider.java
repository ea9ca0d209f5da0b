/*
 * Returns the shared ModelSerializer.INSTANCE as a Serializer on every call.
 */
package unnamed;

public final class ModelSerializerProvider {
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
