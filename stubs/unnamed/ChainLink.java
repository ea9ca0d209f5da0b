package unnamed;

/** Stand-in for kotlin-reflect's FunctionDescriptor as a copy() result. */
public interface ChainLink {
}
