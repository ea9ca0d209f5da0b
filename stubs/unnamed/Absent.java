package unnamed;

/** Stand-in for kotlin.Unit as a lambda's value: INSTANCE is Kotlin's own Unit. */
public final class Absent {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Absent() {
    }
}
