package unnamed;

/** Stand-in for kotlin-reflect's SourceElement; DEFAULT is NO_SOURCE. */
public class ChainMeta {
    public static final ChainMeta DEFAULT = new ChainMeta();
}
