package unnamed;

/** Stand-in for kotlin-reflect's ProtoBuf.TypeParameter (a metadata message), as PagedQuerySource takes it. */
public interface UpdateQuery {
}
