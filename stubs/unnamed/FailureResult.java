package unnamed;

/** Stand-in for kotlin.Result.Failure as ActionTask names it: a result that is an exception. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
