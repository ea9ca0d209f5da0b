package unnamed;

/** Stand-in for kotlin-reflect's KClassImpl.Data: what is computed about a class. */
public final class ClassData {
    public final ClassInfo owner;

    public ClassData(ClassInfo owner) {
        this.owner = owner;
    }

    /** The class's own type, which its constructors return. */
    public ReturnType resolveType() {
        return new ReturnType(owner.jClass);
    }
}
