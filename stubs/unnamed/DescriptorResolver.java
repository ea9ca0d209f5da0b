package unnamed;

/** Stand-in for kotlin-reflect's forcing of a class descriptor's members. */
public final class DescriptorResolver {
    private DescriptorResolver() {
    }

    public static Iterable resolve(OwnerClassDescriptor source) {
        return source.declaredMembers();
    }
}
