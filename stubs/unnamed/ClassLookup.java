package unnamed;

/** Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass. */
public final class ClassLookup {
    public static final ClassLookup INSTANCE = new ClassLookup();

    public ClassInfo classFor(Class jClass) {
        return new ClassInfo(jClass);
    }
}
