/*
 * Caches up to 256 answers to whether the package manager knows an activity, keyed by a
 * ComponentKey of package name and class name. LruCache calls create() on a miss, and the answer
 * is kept until it is evicted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.LruCache;

public final class ComponentCache extends LruCache {
  public static final ComponentCache cache;
  static {
    ComponentCache componentCache = new ComponentCache(256);
    cache = componentCache;
  }

  @Override
  public final Object create(Object obj) {
    ComponentKey componentKey = (ComponentKey) obj;
    componentKey.getClass();
    try {
      // A successful lookup means the activity exists and NameNotFoundException means it does not;
      // both answers are cached.
      AppHolder.getApp().getPackageManager().getActivityInfo(new ComponentName((String) componentKey.first, (String) componentKey.second), 8192);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public ComponentCache(int i) {
    super(i);
  }
}
