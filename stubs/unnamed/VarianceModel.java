package unnamed;

/** Stand-in for kotlin-reflect's TypeVariance (an enum, which Java cannot extend). */
public interface VarianceModel {
}
