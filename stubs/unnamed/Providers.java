package unnamed;

import java.util.ServiceLoader;

/** Stand-in for the companion of kotlin-metadata's MetadataExtensions: the registered providers. */
public final class Providers {
    public static Iterable all() {
        return ServiceLoader.load(RegistryProvider.class, RegistryProvider.class.getClassLoader());
    }
}
