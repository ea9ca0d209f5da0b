package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl, the frame of a
 * suspend function, and extends it so that the real resume machinery runs; completion is the
 * caller's continuation, which the real class keeps private.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public final Continuation<Object> completion;

    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
        this.completion = completion;
    }
}
