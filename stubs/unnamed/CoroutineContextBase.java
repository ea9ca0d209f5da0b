package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext as the motion-duration scales (Transform) use it. */
public interface CoroutineContextBase {
    /** The context with no element. */
    CoroutineContextBase EMPTY = new CoroutineContextBase() {
    };
}
