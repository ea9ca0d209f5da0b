package unnamed;

public final class SerializerCompanion {

    /**
     * Always returns the shared DataSerializer.INSTANCE.
     */
    public final Serializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
