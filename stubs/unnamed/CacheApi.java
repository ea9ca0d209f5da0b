package unnamed;

import java.util.Map;

/** Stand-in for Compose's SaveableStateRegistry (registerProvider, canBeSaved, performSave, consumeRestored under other names). */
public interface CacheApi {
    BatchTask lookup(Initializer valueProvider, String key);

    boolean contains(Object value);

    Map asMap();

    Object getValue(String key);
}
