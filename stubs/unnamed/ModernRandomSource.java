package unnamed;

/** Stands in for kotlin-stdlib's kotlin.random.jdk8.PlatformThreadLocalRandom: the ThreadLocalRandom-backed source. */
public final class ModernRandomSource extends RandomSource {
}
