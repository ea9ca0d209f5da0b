package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** Stand-in for SaveableStateRegistry.Entry: unregister() takes the provider out of the registry. */
public final class BatchTask {
    private final SaveableStateRegistry.Entry entry;

    public BatchTask(SaveableStateRegistry.Entry entry) {
        this.entry = entry;
    }

    public void unregister() {
        entry.unregister();
    }
}
