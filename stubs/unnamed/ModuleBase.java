package unnamed;

/** Stand-in for kotlin-metadata's KotlinClassMetadata, the base of read class metadata. */
public abstract class ModuleBase {
}
