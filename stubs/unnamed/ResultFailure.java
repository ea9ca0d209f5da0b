package unnamed;

/** Stand-in for kotlin.Result.Failure: a continuation's result that is an exception. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
