package unnamed;

/**
 * Stand-in for kotlin-metadata's KmProperty: its name and its internal flags (RecordFlagsProperty
 * reads them, DescriptorProperties decodes the visibility from them).
 */
public class FlaggedRecord {
    public int flags;
    public String name;

    public FlaggedRecord(String name, int flags) {
        this.name = name;
        this.flags = flags;
    }
}
