package unnamed;

/** Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder. */
public interface ChainIterator {
}
