package unnamed;

/** Stand-in for Kotlin's Function0 as CapturedType's supertypes computation; see Initializer. */
public interface SupertypesInitializer extends Initializer {
}
