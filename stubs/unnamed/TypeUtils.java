package unnamed;

/** Stand-in for kotlin-reflect's TypeUtilsKt.getBuiltIns. */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static ResolverContext getResolverContext(Descriptor type) {
        return type.builtIns;
    }
}
