package unnamed;

/** Stand-in for kotlin-reflect's ProtoBuf.Property (a metadata message), as PagedQuerySource takes it. */
public interface Filter {
}
