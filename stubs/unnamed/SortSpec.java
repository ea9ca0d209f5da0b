package unnamed;

/** Stand-in for kotlin-reflect's ProtoBuf.ValueParameter (a metadata message), as PagedQuerySource takes it. */
public interface SortSpec {
}
