package unnamed;

/**
 * Stand-in for Compose's Brush as a vector path's stroke, and (the same name in kotlin-reflect's
 * copies) for StorageKt.getValue: the value of a lazy value used as a delegate.
 */
public interface BrushSpec {
    static Object resolveLazy(LazyValue value, PropertyRef property) {
        return value.getValue();
    }
}
