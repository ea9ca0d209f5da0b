package unnamed;

/** Stands in for kotlin-stdlib's kotlin.random.FallbackThreadLocalRandom, the source picked below SDK 34. */
public final class LegacyRandomSource extends RandomSource {
}
