package unnamed;

/** Stand-in for the context that an effect spec is resolved in: its resolver maps a target to a shader. */
public final class ResolveContext {
    public final ValueTransformer resolver;

    public ResolveContext(ValueTransformer resolver) {
        this.resolver = resolver;
    }
}
