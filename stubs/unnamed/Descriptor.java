package unnamed;

/** Stand-in for kotlin-reflect's KotlinType, with only the built-ins it belongs to. */
public class Descriptor {
    public final ResolverContext builtIns;

    public Descriptor(ResolverContext builtIns) {
        this.builtIns = builtIns;
    }
}
