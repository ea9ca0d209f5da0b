package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Only the $stable value, fixed at 0, is kept by this class.
 */
public abstract class RegistryHolder {
   public static final int $stable;

   static {
      $stable = 0;
      // The map is created but not retained.
      new ConcurrentHashMap<>();
   }
}
