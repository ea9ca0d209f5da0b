package unnamed;

/** Stand-in for kotlin-reflect's KDeclarationContainerImpl: the Java class that holds members. */
public interface Container {
    Class getJClass();
}
