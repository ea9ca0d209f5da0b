package unnamed;

import java.util.List;

/** Stand-in for kotlin-reflect's KFunctionImpl: a function or constructor described by its metadata. */
public class FunctionCallable extends ReflectiveCallable {
    public final FunctionInfo descriptor;

    public FunctionCallable(Container container, String signature, Object rawBoundReceiver, FunctionInfo descriptor) {
        super(container, signature, rawBoundReceiver);
        this.descriptor = descriptor;
    }

    @Override
    public String getName() {
        return descriptor.metadata.name;
    }

    @Override
    public DescriptorInfo getDescriptor() {
        return descriptor;
    }

    @Override
    public List getValueParameters() {
        // All of getParameters; kotlin-reflect's valueParameters leaves out the receiver
        // parameters.
        return getParameters();
    }
}
