package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.CoroutineDispatcher, which it extends. */
public abstract class DispatcherBase extends CoroutineDispatcher {
    public static final CoroutineDispatcher.Key KEY = CoroutineDispatcher.Key;
}
