package unnamed;

/** Stand-in for kotlin-reflect's TypeParameterDescriptor: a type parameter, its upper bound and its type constructor. */
public class Value implements Declaration {
    public final ChainConfig name;
    public final Descriptor upperBound;
    public final ConfigSource typeConstructor = () -> this;

    public Value(ChainConfig name, Descriptor upperBound) {
        this.name = name;
        this.upperBound = upperBound;
    }
}
