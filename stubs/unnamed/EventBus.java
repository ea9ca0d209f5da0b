package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Stand-in for kotlinx.coroutines' MutableSharedFlow as the code names it: emit is its tryEmit,
 * and collectors read the real flow.
 */
public final class EventBus {
    public final MutableSharedFlow<Object> flow;

    public EventBus(MutableSharedFlow<Object> flow) {
        this.flow = flow;
    }

    public boolean emit(Object value) {
        return flow.tryEmit(value);
    }
}
