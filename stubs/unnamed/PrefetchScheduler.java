package unnamed;

/** Stand-in for Compose foundation's prefetch request that owns a nested PrefetchController. */
public interface PrefetchScheduler {
}
