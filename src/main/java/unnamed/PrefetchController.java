/*
 * Tracks nested prefetch progress for a PrefetchScheduler over a fixed list of states, with one
 * statesByPosition slot per state.
 */
package unnamed;

import java.util.List;

public final class PrefetchController {
   public final PrefetchScheduler controller;
   public final List states;
   public int currentState;
   public int prefetchIndex;
   public final List[] statesByPosition;
   public boolean finished;

   public PrefetchController(PrefetchScheduler controller, List states) {
      this.controller = controller;
      this.states = states;
      this.statesByPosition = new List[states.size()];
      // An empty states list is reported, not rejected: the object is still built, with a
      // zero-length array.
      if (states.isEmpty()) {
         ErrorReporter.report("NestedPrefetchController shouldn't be created with no states");
      }
   }
}
