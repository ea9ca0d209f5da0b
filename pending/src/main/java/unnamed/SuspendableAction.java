package unnamed;

/**
 * Called with a collector and the continuation to resume once the action finishes.
 */
public interface SuspendableAction {
    Object invoke(ValueCollector collector, SuspendContinuation continuation);
}
