/*
 * Returns the Set of int arrays made by CoroutineScopeFactory.intArraySet.
 */
package unnamed;

import java.util.Set;

public abstract class SetFactory {
    public static Set<int[]> emptyIntArraySet() {
        return CoroutineScopeFactory.intArraySet();
    }
}
