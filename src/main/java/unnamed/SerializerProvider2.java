/*
 * Returns the single ModelSerializer instance as this provider's Serializer.
 */
package unnamed;

public final class SerializerProvider2 {
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
