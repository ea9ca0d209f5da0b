package unnamed;

/** Stand-in for kotlin-reflect's ConstructorDescriptor. */
public interface SourceDeclaration extends ChainSpec {
}
