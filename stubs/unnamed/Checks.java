package unnamed;

/** Stand-in for the kotlinx.serialization throw helper that the code names Checks. */
public final class Checks {
    private Checks() {
    }

    public static void unknownField(int index) {
        Logger.unknownIndex(index);
    }
}
