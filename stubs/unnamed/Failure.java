package unnamed;

/** Stand-in for kotlin.Result.Failure (internal to the stdlib): a caught exception held as a result. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
