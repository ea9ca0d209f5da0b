package unnamed;

/** Stand-in for kotlin-metadata's KmClass, with only its internal flags (ClassFlagsProperty reads them). */
public class FlaggedClass {
    public int flags;
}
