package unnamed;

/**
 * Stand-in for kotlin-metadata's MetadataExtensions: providers of metadata extensions, found by
 * the service loader (Providers.all). DEFAULT is its companion.
 */
public interface RegistryProvider {
    Providers DEFAULT = new Providers();
}
