package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in for kotlin-reflect's KotlinType: a type with its arguments, keyed by the parameter types they replace. */
public class ChainRoot {
    public final Map<ChainRoot, ChainRoot> arguments;

    public ChainRoot() {
        this(Collections.<ChainRoot, ChainRoot>emptyMap());
    }

    public ChainRoot(Map<ChainRoot, ChainRoot> arguments) {
        this.arguments = arguments;
    }
}
