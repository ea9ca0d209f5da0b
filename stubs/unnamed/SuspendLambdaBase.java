package unnamed;

/** Stand-in for Kotlin's SuspendLambda: a suspend lambda's frame, which create() copies for a new call. */
public abstract class SuspendLambdaBase extends BaseContinuation {
    public final int arity;

    protected SuspendLambdaBase(int arity, CoroutineContinuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract CoroutineContinuation create(CoroutineContinuation completion, Object value);
}
