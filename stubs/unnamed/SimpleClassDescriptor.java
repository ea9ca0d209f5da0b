package unnamed;

/** Stand-in for kotlin-reflect's ClassDescriptorImpl: a class made in code, with its container and name. */
public final class SimpleClassDescriptor implements DescriptorRef {
    public final ChainContext containingDeclaration;
    public final ChainConfig name;

    public SimpleClassDescriptor(ChainContext containingDeclaration, ChainConfig name) {
        this.containingDeclaration = containingDeclaration;
        this.name = name;
    }
}
