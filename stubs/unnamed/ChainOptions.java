package unnamed;

/** Stand-in for kotlin-reflect's DescriptorVisibility that a descriptor copy gets. */
public class ChainOptions {
}
