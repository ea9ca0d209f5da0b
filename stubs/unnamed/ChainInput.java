package unnamed;

/** Stand-in for kotlin-reflect's CallableDescriptor.UserDataKey. */
public class ChainInput {
}
