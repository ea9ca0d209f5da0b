package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.CompletedExceptionally, which it extends. */
public class FailedState extends CompletedExceptionally {
    public FailedState(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
