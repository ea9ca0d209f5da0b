package unnamed;

/** Stand-in for kotlin.Unit: INSTANCE is Kotlin's own Unit. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
