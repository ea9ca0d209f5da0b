package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The generated serializers of app models that the companions SerializerHolder,
 * ElementSerializerHolder, ModelSerializerProvider and SerializerCompanion, and TypedProvider kind 19, hand
 * out. Which models they serialize is unknown and nothing reaches them, so none is built.
 */
public abstract class ModelSerializer implements KSerializer<Object>, Serializer {
    public static final ModelSerializer INSTANCE = null;
}

/** The serializer that ElementSerializerHolder hands out (see ModelSerializer). */
abstract class ElementSerializer implements KSerializer<Object> {
    static final ElementSerializer INSTANCE = null;
}

/** The serializer that SerializerCompanion hands out (see ModelSerializer). */
abstract class DataSerializer implements Serializer {
    static final DataSerializer INSTANCE = null;
}
