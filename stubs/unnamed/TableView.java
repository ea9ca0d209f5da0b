package unnamed;

import kotlin.metadata.internal.metadata.ProtoBuf;
import kotlin.metadata.internal.metadata.deserialization.TypeTable;

/** Stand-in for kotlin-metadata's TypeTable, which it holds. */
public final class TableView {
    public final TypeTable table;

    public TableView(ProtoBuf.TypeTable rawTable) {
        this.table = new TypeTable(rawTable);
    }
}
