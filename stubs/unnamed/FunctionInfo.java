package unnamed;

/** Stand-in for kotlin-reflect's metadata-based descriptor of a function or constructor; see DescriptorInfo. */
public class FunctionInfo extends DescriptorInfo {
    public FunctionInfo(FlaggedRecord metadata) {
        super(metadata);
    }
}
