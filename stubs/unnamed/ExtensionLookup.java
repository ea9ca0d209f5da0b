package unnamed;

/**
 * Stand-in for protobuf's ExtensionRegistryLite. Nothing in the app registers an extension, so
 * it holds none and extension fields are read as unknown fields (see MessageBase).
 */
public class ExtensionLookup {
}
