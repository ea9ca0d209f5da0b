/*
 * Serves one class descriptor, for the name in BuiltinFqNames.CLONEABLE inside the package held in
 * cloneableName, and answers nothing else. The descriptor is built on first use by a LazyValue
 * over the storage manager and read through resolveLazy with delegates[0]. getFunctions returns it
 * as a one-element set when the package matches, getClassDescriptor returns it when the full class
 * id matches, and hasClass checks both the short name and the package. Any other input gets an
 * empty set, null or false.
 */
package unnamed;

import java.util.Collection;

public final class ClassDescriptorFactory implements ClassDescriptorSource {
    public static final PropertyRef[] delegates = {new PropertyRefImpl(ClassDescriptorFactory.class, "cloneable", "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;", 0)};
    public static final FactoryCompanion sentinel = new FactoryCompanion();
    public static final QualifiedName cloneableName = BuiltinNames.KOTLIN_PACKAGE;
    public static final ChainConfig cloneableClassId;
    public static final ClassIdentifier cloneableKey;
    public final ModuleRef moduleDescriptor;
    public final Transformer storageProvider;
    public final LazyValue cloneableHolder;

    static {
        UnsafeName cloneable = BuiltinFqNames.CLONEABLE;
        cloneableClassId = cloneable.shortName();
        QualifiedName cloneableFqName = cloneable.toSafe();
        // cloneableKey pairs the parent package with the short name, so getClassDescriptor matches
        // only that exact id; cloneableClassId keeps just the short name for hasClass.
        cloneableKey = new ClassIdentifier(cloneableFqName.parent(), cloneableFqName.unsafe.shortName());
    }

    public ClassDescriptorFactory(StorageManagerRef storageManager, ModuleRef moduleDescriptor) {
        DefaultModuleLookup lookup = DefaultModuleLookup.INSTANCE;
        this.moduleDescriptor = moduleDescriptor;
        storageProvider = lookup;
        // The computation captures this factory and the storage manager, and it runs only when the
        // descriptor is first resolved, not in the constructor.
        CapturingThunk computation = new CapturingThunk(this, storageManager, (byte) 10);
        cloneableHolder = new LazyValue(storageManager, computation);
    }

    @Override
    public final Collection getFunctions(QualifiedName packageFqName) {
        // getClass() acts as a null check: a null package throws NullPointerException instead of
        // yielding an empty set.
        packageFqName.getClass();
        if (packageFqName.equals(cloneableName)) {
            PropertyRef property = delegates[0];
            return (Collection) SetUtils.singleton((SimpleClassDescriptor) BrushSpec.resolveLazy(this.cloneableHolder, property));
        }
        return EmptySetObject.INSTANCE;
    }

    @Override
    public final DescriptorRef getClassDescriptor(ClassIdentifier classId) {
        classId.getClass();
        if (classId.equals(cloneableKey)) {
            PropertyRef property = delegates[0];
            return (SimpleClassDescriptor) BrushSpec.resolveLazy(this.cloneableHolder, property);
        }
        return null;
    }

    @Override
    public final boolean hasClass(QualifiedName packageFqName, ChainConfig name) {
        packageFqName.getClass();
        name.getClass();
        return name.equals(cloneableClassId) && packageFqName.equals(cloneableName);
    }
}
