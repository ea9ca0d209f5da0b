package unnamed;

/** Stand-in for kotlin-reflect's StorageManager under the name SelectorNode uses; see StorageManagerRef. */
public class NodeOwner extends StorageManagerRef {
}
