package unnamed;

/**
 * Stand-in for kotlin-reflect's StandardNames where the code names the built-ins package; the
 * code's other use of the name is a global registry whose lookup(key) gives what was put under key.
 */
public final class Registry {
    public static final QualifiedName builtInsPackage = BuiltinNames.KOTLIN_PACKAGE;

    public static final Registry instance = new Registry();

    public final java.util.Map<Object, Object> entries = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

    private Registry() {
    }

    public Object lookup(Object key) {
        return entries.get(key);
    }

    /** TypedProvider kinds 0 and 1's use of the name (nothing reaches them): a key, a store and a flow. */
    public static Config sharedKey;
    public static kotlin.Lazy storeLazy, flowLazy;
}
