package unnamed;

/** Stand-in for Kotlin's CallableReference: computeReflected gives the callable it refers to. */
public interface ReferenceWrapper {
    Reflected computeReflected();
}
