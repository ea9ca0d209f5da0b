package unnamed;

import kotlin.reflect.KVisibility;

/** Stand-in for kotlin.reflect.KVisibility, which it holds. */
public final class Visibility {
    public final KVisibility visibility;

    public Visibility(KVisibility visibility) {
        this.visibility = visibility;
    }
}
