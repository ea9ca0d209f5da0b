package unnamed;

/** Stand-in for kotlin-reflect's CallableMemberDescriptor as a substitute() result. */
public interface ChainElement {
}
