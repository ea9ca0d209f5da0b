package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

/** Stand-in for kotlin-reflect's FqNameUnsafe, which it holds. */
public final class UnsafeName {
    public final FqNameUnsafe name;

    public UnsafeName(FqNameUnsafe name) {
        this.name = name;
    }

    public ChainConfig shortName() {
        return new ChainConfig(name.shortName());
    }

    public QualifiedName toSafe() {
        return new QualifiedName(name.toSafe());
    }
}
