package unnamed;

/** Stand-in for kotlin-reflect's ProtoContainer (where annotations are loaded from), as PagedQuerySource takes it. */
public interface Database {
}
