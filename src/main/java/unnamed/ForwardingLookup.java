/*
 * Implements CacheApi by passing each of its four calls, with the same arguments, to target and
 * returning its result unchanged. guard is stored, but no method here reads it.
 */
package unnamed;

import java.util.Map;

public final class ForwardingLookup implements CacheApi {
   public final CacheDelegate target;
   public final LockToken guard;

   public ForwardingLookup(CacheDelegate target, LockToken guard) {
      this.target = target;
      this.guard = guard;
   }

   @Override
   public final BatchTask lookup(Initializer initializer, String key) {
      return this.target.lookup(initializer, key);
   }

   @Override
   public final boolean contains(Object value) {
      return this.target.contains(value);
   }

   @Override
   public final Map asMap() {
      return this.target.asMap();
   }

   @Override
   public final Object getValue(String key) {
      return this.target.getValue(key);
   }
}
