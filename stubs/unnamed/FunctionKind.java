package unnamed;

/** Stand-in for kotlin-reflect's FunctionTypeKind: package and class-name prefix of a function type, and its number. */
public abstract class FunctionKind {
    public final QualifiedName packageName;
    public final String classNamePrefix;
    public final int arity;

    protected FunctionKind(QualifiedName packageName, String classNamePrefix, int arity) {
        this.packageName = packageName;
        this.classNamePrefix = classNamePrefix;
        this.arity = arity;
    }
}
