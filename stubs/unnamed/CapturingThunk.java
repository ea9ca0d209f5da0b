package unnamed;

/**
 * Stand-in for the R8 lambda group holding ClassDescriptorFactory's lambda (kind 10): makes the
 * kotlin.Cloneable class in the container that the factory's storageProvider gives.
 */
public final class CapturingThunk implements Initializer {
    public final ClassDescriptorFactory factory;
    public final StorageManagerRef storageManager;
    public final byte kind;

    public CapturingThunk(ClassDescriptorFactory factory, StorageManagerRef storageManager, byte kind) {
        this.factory = factory;
        this.storageManager = storageManager;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ChainContext container = (ChainContext) factory.storageProvider.invoke(factory.moduleDescriptor);
        return new SimpleClassDescriptor(container, ClassDescriptorFactory.cloneableClassId);
    }
}
