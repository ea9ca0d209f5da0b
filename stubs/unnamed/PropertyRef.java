package unnamed;

/** Stand-in for kotlin.reflect.KProperty under the name ClassDescriptorFactory uses; see PropertyHandle. */
public interface PropertyRef extends PropertyHandle {
}
