package unnamed;

import kotlin.reflect.KVisibility;

/** Stand-in for kotlin-reflect's mapping of a metadata visibility to KVisibility (null for a local one). */
public final class VisibilityMapper {
    private VisibilityMapper() {
    }

    public static KVisibility map(VisibilityValue visibility) {
        switch (visibility.value) {
            case PUBLIC:
                return KVisibility.PUBLIC;
            case PROTECTED:
                return KVisibility.PROTECTED;
            case INTERNAL:
                return KVisibility.INTERNAL;
            case PRIVATE:
            case PRIVATE_TO_THIS:
                return KVisibility.PRIVATE;
            default:
                return null;
        }
    }
}
