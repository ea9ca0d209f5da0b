package unnamed;

/** Stands in for kotlinx-coroutines' DistinctFlowImpl, the owner that TrackingCollector's distinct mode is given and does not read. */
public class SuspendOwner {
}
