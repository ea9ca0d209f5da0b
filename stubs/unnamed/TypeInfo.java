package unnamed;

/** Stand-in for kotlin.reflect.KType, with only the Java class of the type. */
public class TypeInfo {
    public final Class jClass;

    public TypeInfo(Class jClass) {
        this.jClass = jClass;
    }
}
