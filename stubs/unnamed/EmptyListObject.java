package unnamed;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList: INSTANCE is Kotlin's own empty list. */
public final class EmptyListObject {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListObject() {
    }
}
