package unnamed;

/** Stand-in for kotlin-reflect's view of a declared member in a lookup context. */
public final class ContextMember {
    public final LookupContext context;
    public final DeclaredMember member;

    public ContextMember(LookupContext context, DeclaredMember member) {
        this.context = context;
        this.member = member;
    }
}
