package unnamed;

/** Stand-in for kotlin-reflect's StorageKt.getValue: the value of a lazy value used as a delegate. */
public final class BrushSpec {
    private BrushSpec() {
    }

    public static Object resolveLazy(LazyValue value, PropertyRef property) {
        return value.getValue();
    }
}
