package unnamed;

/** Stand-in for kotlin.reflect.KType, with only the Java class of the type. */
public class TypeInfo {
    public final Class jClass;

    public TypeInfo(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeInfo && jClass.equals(((TypeInfo) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.getName();
    }
}
