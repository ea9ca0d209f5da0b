package unnamed;

import kotlin.reflect.KVisibility;

/** Stand-in for the visibility kotlin-reflect's setters report: public. */
public final class VisibilityConstants {
    public static final Visibility DEFAULT = new Visibility(KVisibility.PUBLIC);

    private VisibilityConstants() {
    }
}
