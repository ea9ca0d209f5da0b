package unnamed;

/** Stand-in for kotlin-reflect's KPackageImpl: a Kotlin file's facade class as a container. */
public final class RootContainer implements Container {
    public final Class jClass;

    public RootContainer(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RootContainer && jClass.equals(((RootContainer) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
