package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl under the name that
 * DispatchedContinuation and some frames use; it is a BaseContinuation and a CallerFrame.
 */
public abstract class ContinuationBase extends BaseContinuation implements CallerFrame {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
