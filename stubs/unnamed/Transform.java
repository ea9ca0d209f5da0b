package unnamed;

/**
 * Stand-in for Compose's MotionDurationScale: a coroutine context element (plus, get, fold, minusKey
 * under other names) that scales animation durations by its weight.
 */
public interface Transform extends Operand, CoroutineContextBase {
    /** The key that every motion-duration scale is stored under. */
    Visitor KEY = new Visitor() {
    };

    CoroutineContextBase normalize(CoroutineContextBase context);

    Operand unwrapOne(Visitor key);

    Object fold(BinaryFunction operation, Object initial);

    CoroutineContextBase wrapRoot(Visitor key);

    float getWeight();
}
