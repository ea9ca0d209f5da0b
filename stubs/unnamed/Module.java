package unnamed;

import kotlin.metadata.internal.metadata.ProtoBuf;

/** Stand-in for kotlin-metadata's ProtoBuf.Function, which it holds; rawTable is its type table. */
public final class Module {
    public final ProtoBuf.Function proto;
    public final ProtoBuf.TypeTable rawTable;

    public Module(ProtoBuf.Function proto) {
        this.proto = proto;
        this.rawTable = proto.getTypeTable();
    }
}
