package unnamed;

/** Stand-in for kotlin-reflect's ModuleDescriptor: a module and its package fragments. */
public class ModuleRef implements ChainContext {
    public final ChainConfig name;

    public ModuleRef(ChainConfig name) {
        this.name = name;
    }

    public Fragment getPackage(QualifiedName fqName) {
        return new Fragment(this, fqName);
    }

    /** A package fragment of the module. */
    public static final class Fragment implements ChainContext {
        public final ModuleRef module;
        public final QualifiedName fqName;

        public Fragment(ModuleRef module, QualifiedName fqName) {
            this.module = module;
            this.fqName = fqName;
        }
    }
}
