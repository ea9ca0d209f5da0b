package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** Stand-in naming Kotlin's EmptyList object. */
public final class NoItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private NoItems() {
    }
}
