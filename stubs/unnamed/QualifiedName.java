package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Stand-in for kotlin-reflect's FqName (final, so it is held here): a dotted package or class name. */
public final class QualifiedName {
    public final FqName fqName;
    public final UnsafeName unsafe;

    public QualifiedName(FqName fqName) {
        this.fqName = fqName;
        this.unsafe = new UnsafeName(fqName.toUnsafe());
    }

    public QualifiedName parent() {
        return new QualifiedName(fqName.parent());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && fqName.equals(((QualifiedName) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }
}
