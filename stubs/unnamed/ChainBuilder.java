/*
 * Unlike kotlin-reflect's CopyConfiguration, this holds no value parameters, receivers or return
 * type to change.
 */
package unnamed;

/** Stand-in for kotlin-reflect's FunctionDescriptorImpl.CopyConfiguration: what a descriptor copy gets. */
public final class ChainBuilder {
    public final ChainResult factory;
    public final SelectorMapping mapping;
    public ChainContext context;
    public ChainSource source;
    public ChainOptions options;
    public int mode;
    public boolean inherit = true;

    public ChainBuilder(ChainResult factory, SelectorMapping mapping) {
        this.factory = factory;
        this.mapping = mapping;
        this.context = factory.containing;
        this.source = factory.modality;
        this.options = factory.visibility;
        this.mode = factory.kind;
    }
}
