package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Serializer contract that also exposes its per-field serializers through childSerializers.
 */
public interface GeneratedModelSerializer extends KSerializer, GeneratedSerializer<Object> {
    KSerializer[] childSerializers();
}
