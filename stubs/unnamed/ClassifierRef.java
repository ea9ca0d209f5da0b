package unnamed;

/** Stand-in for kotlin-reflect's JavaClassifier / found member. */
public interface ClassifierRef {
}
