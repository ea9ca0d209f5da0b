package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** Stand-in naming Kotlin's EmptyList object. */
public final class EmptyListObject {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyListObject() {
    }
}
