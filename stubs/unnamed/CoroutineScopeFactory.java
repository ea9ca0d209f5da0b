package unnamed;

/**
 * Stand-in for Compose's Int.sp and for the default plus, get and minusKey of a coroutine context element, for Transform.
 * A context here holds at most one element, under Transform.KEY.
 */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    /** Compose's TextUnitKt.getSp: a size in sp (BannerStyler's use of the same name). */
    public static float sp(int value) {
        return value;
    }

    /** context + element: the element takes the place of what the context held under its key. */
    public static CoroutineContextBase combine(Transform element, CoroutineContextBase context) {
        return element;
    }

    public static Operand find(Transform element, Visitor key) {
        return key == Transform.KEY ? element : null;
    }

    public static CoroutineContextBase without(Transform element, Visitor key) {
        return key == Transform.KEY ? CoroutineContextBase.EMPTY : element;
    }

    /** A new, empty, mutable set of int arrays, for SetFactory. */
    public static java.util.Set<int[]> intArraySet() {
        return new java.util.HashSet<>();
    }
}
