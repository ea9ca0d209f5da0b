package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for a nullable lazy value made by a storage manager (createNullableLazyValue). */
public class LazyEntry extends LazyValue {
    public LazyEntry(NodeOwner owner, Function0 computation) {
        super(owner, computation);
    }
}
