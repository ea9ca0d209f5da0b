/*
 * Function kind for suspend functions; its SUSPEND_FUNCTION constant has an arity one less than
 * the regular FUNCTION kind's.
 */
package unnamed;

public final class SuspendFunctionKind extends FunctionKind {
    public static final SuspendFunctionKind SUSPEND_FUNCTION = new SuspendFunctionKind(Registry.builtInsPackage, "SuspendFunction",
            RegularFunctionKind.FUNCTION.arity - 1);

    public SuspendFunctionKind(QualifiedName packageName, String classNamePrefix, int arity) {
        super(packageName, classNamePrefix, arity);
    }
}
