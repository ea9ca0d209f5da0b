package unnamed;

import kotlin.reflect.KVisibility;

/** Stand-in naming kotlin.reflect.KVisibility's PRIVATE. */
public final class VisibilityKind {
    public static final KVisibility PRIVATE = KVisibility.PRIVATE;

    private VisibilityKind() {
    }
}
