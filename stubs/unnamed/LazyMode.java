package unnamed;

/** Stands in for kotlin-stdlib's kotlin.LazyThreadSafetyMode; real() is the mode itself. */
public enum LazyMode {
    PUBLICATION(kotlin.LazyThreadSafetyMode.PUBLICATION);

    private final kotlin.LazyThreadSafetyMode mode;

    LazyMode(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }

    public kotlin.LazyThreadSafetyMode real() {
        return this.mode;
    }
}
