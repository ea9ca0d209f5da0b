package unnamed;

/** Stands in for the unknown key type of CacheHolder's map; no member of it is called. */
public class CacheKey {
}
