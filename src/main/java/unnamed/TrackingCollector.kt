/*
 * Forwards values to a downstream collector and records into a shared SuspendState. The
 * constructor fixes the mode: the three-argument constructor selects deduplication, and the
 * two-argument constructor selects failure capture.
 */
package unnamed

// Mode 0 forwards only values that differ from the last one; mode 1 records a downstream failure before rethrowing it.
class TrackingCollector : Collector {
   val mode: Byte
   val downstream: Collector
   val state: SuspendState

   constructor(owner: SuspendOwner, state: SuspendState, downstream: Collector) {
      this.mode = 0
      this.state = state
      this.downstream = downstream
   }

   constructor(downstream: Collector, state: SuspendState) {
      this.mode = 1
      this.downstream = downstream
      this.state = state
   }

   override suspend fun emit(value: Any?) {
      if (this.mode.toInt() != 0) {
         try {
            this.downstream.emit(value)
         } catch (e: Throwable) {
            // The failure goes into the same state slot before it propagates.
            this.state.value = e
            throw e
         }
      } else {
         val previous = this.state.value
         // FlowMarkers.unset means nothing has been emitted yet, so the first value always passes.
         // Emitting 3, 3, 4 forwards 3 and 4, and the state is updated before forwarding.
         if (previous === FlowMarkers.unset || previous != value) {
            this.state.value = value
            this.downstream.emit(value)
         }
      }
   }
}
