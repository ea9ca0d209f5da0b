package unnamed;

/** Stand-in for kotlin.reflect.KType as a callable's return or parameter type; see TypeInfo. */
public class ReturnType extends TypeInfo {
    public ReturnType(Class jClass) {
        super(jClass);
    }
}
