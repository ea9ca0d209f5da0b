package unnamed;

/** Stand-in for kotlin-reflect's ClassDescriptor. */
public interface DescriptorRef extends ChainContext {
}
