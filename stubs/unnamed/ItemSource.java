package unnamed;

/** Stand-in for the service entries that NamedItems loads through ItemSources; DEFAULT is the built-in one. */
public class ItemSource {
    public static final ItemSource DEFAULT = new ItemSource();
}
