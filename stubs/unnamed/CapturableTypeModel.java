package unnamed;

/** Stand-in for kotlin-reflect's type-argument input from which a captured type is made. */
public interface CapturableTypeModel {
}
