package unnamed;

/** Stand-in for kotlin.Result.Failure as TypedProvider names it: a caught exception held as a result. */
public final class FailedOutcome {
    public final Throwable exception;

    public FailedOutcome(Throwable exception) {
        this.exception = exception;
    }
}
