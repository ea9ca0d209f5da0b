package unnamed;

/** Stand-in for kotlin-reflect's ProtoContainer.Class, as PagedQuerySource takes it. */
public interface RefKey {
}
