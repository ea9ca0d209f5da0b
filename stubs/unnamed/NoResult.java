package unnamed;

/** Stand-in for kotlin.Unit as a Result's success value: INSTANCE is Kotlin's own Unit. */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
