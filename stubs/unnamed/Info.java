package unnamed;

/** Stands in for an unknown class whose value FlagAndValue holds; no member of it is called. */
public class Info {
}
