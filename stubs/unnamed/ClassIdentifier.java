package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Stand-in for kotlin-reflect's ClassId (package and class name), which it holds. */
public final class ClassIdentifier {
    public final ClassId classId;

    public ClassIdentifier(QualifiedName packageName, ChainConfig className) {
        this.classId = new ClassId(packageName.fqName, className.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassIdentifier && classId.equals(((ClassIdentifier) other).classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }
}
