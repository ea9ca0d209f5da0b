package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import java.util.Map;

/** Stand-in for the registry that a ForwardingLookup wraps: Compose's own SaveableStateRegistry under CacheApi's names. */
public final class CacheDelegate implements CacheApi {
    private final SaveableStateRegistry registry;

    /** restored: the values saved before, by key; canBeSaved: whether a value can be saved. */
    public CacheDelegate(Map<String, ? extends java.util.List<?>> restored,
            kotlin.jvm.functions.Function1<Object, Boolean> canBeSaved) {
        this.registry = SaveableStateRegistryKt.SaveableStateRegistry(restored, canBeSaved);
    }

    @Override
    public BatchTask lookup(Initializer valueProvider, String key) {
        return new BatchTask(registry.registerProvider(key, valueProvider));
    }

    @Override
    public boolean contains(Object value) {
        return registry.canBeSaved(value);
    }

    @Override
    public Map asMap() {
        return registry.performSave();
    }

    @Override
    public Object getValue(String key) {
        return registry.consumeRestored(key);
    }
}
