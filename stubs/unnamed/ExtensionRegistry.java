package unnamed;

/** Stand-in for protobuf's ExtensionRegistryLite under the name MessageBuilder uses; see ExtensionLookup. */
public class ExtensionRegistry extends ExtensionLookup {
}
