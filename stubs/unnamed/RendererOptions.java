package unnamed;

/** Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl: options that become read-only once locked. */
public class RendererOptions {
    public boolean locked;
}
