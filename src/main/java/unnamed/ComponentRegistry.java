/*
 * Registry holding a mutable flags value and four collections, all created empty with zero initial
 * capacity; construction also touches the default provider and walks every provider returned by
 * Providers.all().
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ComponentRegistry {
    public int flags;
    public final ArrayList items;
    public final ArrayList listeners;
    public final ArrayList subscribers;
    public final LinkedHashMap entries;

    public ComponentRegistry(String name, int flags) {
        this.flags = flags;
        this.items = new ArrayList<>(0);
        this.listeners = new ArrayList<>(0);
        this.subscribers = new ArrayList<>(0);
        this.entries = new LinkedHashMap<>(0);
        RegistryProvider.DEFAULT.getClass();
        Iterable providers = Providers.all();
        new ArrayList<>();
        for (RegistryProvider provider : (Iterable<RegistryProvider>) providers) {
            provider.getClass();
        }
    }

}
