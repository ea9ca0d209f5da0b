package unnamed;

/** Stand-in for the companion object of ClassDescriptorFactory (it declares nothing of its own). */
public final class FactoryCompanion {
}
