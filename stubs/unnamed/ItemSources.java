package unnamed;

import java.util.ServiceLoader;

/** Stand-in for the loader of the ItemSource services that the class path declares (java.util.ServiceLoader). */
public final class ItemSources {
    private ItemSources() {
    }

    public static Iterable loadAll() {
        return ServiceLoader.load(ItemSource.class);
    }
}
