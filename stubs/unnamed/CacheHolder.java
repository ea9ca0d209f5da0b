package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the unknown holder of the shared cache that EvictCacheEntry evicts from: keys to the Job that owns each entry. */
public final class CacheHolder {
    public final Map<CacheKey, Object> map = new HashMap<>();
}
