package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in for kotlin-reflect's TypeSubstitutor: replaces types by others. */
public final class SelectorMapping {
    public static final SelectorMapping EMPTY = new SelectorMapping(Collections.<ChainRoot, ChainRoot>emptyMap());

    public final Map<ChainRoot, ChainRoot> replacements;

    public SelectorMapping(Map<ChainRoot, ChainRoot> replacements) {
        this.replacements = replacements;
    }

    /** TypeSubstitutor.create(type): each of the type's parameters by its argument. */
    public static SelectorMapping forRoot(ChainRoot root) {
        return new SelectorMapping(root.arguments);
    }

    public boolean isEmpty() {
        return replacements.isEmpty();
    }

    public ChainRoot apply(ChainRoot type) {
        return replacements.getOrDefault(type, type);
    }
}
