package unnamed;

/** Stand-in for the default containing declaration of kotlin.Cloneable: the module's kotlin package. */
public final class DefaultModuleLookup implements Transformer {
    public static final DefaultModuleLookup INSTANCE = new DefaultModuleLookup();

    @Override
    public Object invoke(Object module) {
        return ((ModuleRef) module).getPackage(BuiltinNames.KOTLIN_PACKAGE);
    }
}
