package unnamed;

/** Stand-in for the context that an effect spec is resolved in: its resolver maps a target to a shader. */
public final class ResolveContext {
    public final Transformer2 resolver;

    public ResolveContext(Transformer2 resolver) {
        this.resolver = resolver;
    }
}
