/*
 * Supplies a state object for source, chosen by kind. Kind 0 builds a new StateHolder on every
 * call, and any other kind hands source and its entries to StateMaps.wrap.
 */
package unnamed;

public final class StateProvider implements Initializer {
   public final byte kind;
   public final ItemStore source;

   public StateProvider(ItemStore source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      ItemStore source = this.source;
      switch (kind) {
         case 0:
            return new StateHolder(source);
         default:
            return StateMaps.wrap(source, source.getEntries());
      }
   }
}
