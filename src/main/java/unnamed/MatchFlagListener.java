/*
 * Records whether any event ever carried the exact target object. The flag only goes from false to
 * true and is never reset here.
 */
package unnamed;

public final class MatchFlagListener implements SubscriptionBuilder {
   public final TrackedObject target;
   public boolean matched;

   public MatchFlagListener(TrackedObject target) {
      this.target = target;
   }

   @Override
   public final void onEvent(EventSource source, Object value) {
      // Compares by reference identity, not equals, so an equal but distinct object does not set
      // matched.
      if (value == this.target) {
         this.matched = true;
      }

   }
}
