package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** Stand-in for SaveableStateRegistry.Entry: unregister() takes the provider out of the registry. */
public final class BatchTask {
    private final SaveableStateRegistry.Entry entry;

    public BatchTask(SaveableStateRegistry.Entry entry) {
        this.entry = entry;
    }

    /** TypedProvider kinds 0 and 16's use of the name (two flows combined), which nothing reaches. */
    public BatchTask(Object first, Object second, Object transform, byte kind) {
        this.entry = null;
    }

    public void unregister() {
        entry.unregister();
    }
}
