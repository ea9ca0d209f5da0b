package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

/** Stand-in naming kotlin-reflect's NoLookupLocation constant. */
public final class ScopeKind {
    public static final NoLookupLocation FOR_NON_TRACKED_SCOPE = NoLookupLocation.FOR_NON_TRACKED_SCOPE;

    private ScopeKind() {
    }
}
