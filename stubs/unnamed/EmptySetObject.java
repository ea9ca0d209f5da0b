package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

/** Stand-in naming Kotlin's EmptySet object. */
public final class EmptySetObject {
    public static final Set INSTANCE = EmptySet.INSTANCE;

    private EmptySetObject() {
    }
}
