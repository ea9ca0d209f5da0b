package unnamed;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.flow.FlowCollector, the collector that ProcessorContinuation keeps. */
public interface Emitter extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
