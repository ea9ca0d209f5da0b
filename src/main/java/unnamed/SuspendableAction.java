/*
 * Declares one call that takes a flow collector and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendableAction {
    Object invoke(FlowCollector collector, Continuation continuation);
}
