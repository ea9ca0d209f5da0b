package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlin-stdlib's kotlin.coroutines.AbstractCoroutineContextElement, which it extends. */
public abstract class AbstractJob extends AbstractCoroutineContextElement {
    public AbstractJob(CoroutineContext.Key<?> key) {
        super(key);
    }
}
