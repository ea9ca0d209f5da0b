package unnamed;

/** Stand-in for kotlin.Result.exceptionOrNull, for results in the FailedOutcome form. */
public final class Outcomes {
    private Outcomes() {
    }

    public static Throwable errorOf(Object result) {
        return result instanceof FailedOutcome ? ((FailedOutcome) result).exception : null;
    }
}
