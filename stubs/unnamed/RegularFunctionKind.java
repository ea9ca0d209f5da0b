package unnamed;

/** Stand-in for kotlin-reflect's FunctionTypeKind.Function: kotlin.Function types. */
public final class RegularFunctionKind extends FunctionKind {
    public static final RegularFunctionKind FUNCTION = new RegularFunctionKind(Registry.builtInsPackage, "Function", 0);

    public RegularFunctionKind(QualifiedName packageName, String classNamePrefix, int arity) {
        super(packageName, classNamePrefix, arity);
    }
}
