package unnamed;

/** Stand-in for kotlin-reflect's KPropertyImpl.Accessor: an accessor of a described property. */
public abstract class PropertyAccessorBase {
    public abstract DescriptorInfo getDescriptor();
}
