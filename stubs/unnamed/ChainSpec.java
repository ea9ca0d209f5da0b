package unnamed;

/** Stand-in for kotlin-reflect's FunctionDescriptor. */
public interface ChainSpec extends ChainContext {
}
