package unnamed;

/** Stands in for an unknown class that ItemProvider looks up by index; no member of it is called. */
public class ItemEntry {
}
