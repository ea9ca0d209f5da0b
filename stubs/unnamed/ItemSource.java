package unnamed;

/**
 * Stand-in for the service entries that NamedItems loads through ItemSources; DEFAULT is the
 * built-in one; and (the same name in SwitchSupplier) for a reference named by its container's class.
 */
public class ItemSource implements CallableRef {
    public static final ItemSource DEFAULT = new ItemSource();
    public final Container container;
    public final String name;
    public final String signature;
    public final Object receiver;

    public ItemSource() {
        this(null, null, null, null);
    }

    public ItemSource(Container container, String name, String signature, Object receiver) {
        this.container = container;
        this.name = name;
        this.signature = signature;
        this.receiver = receiver;
    }

    /** What SourceInitializer's kinds other than 0 wrap; nothing reads it, and what it is is unknown. */
    public Object items() {
        return null;
    }
}
