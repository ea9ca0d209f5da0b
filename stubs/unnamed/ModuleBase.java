package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Stand-in for kotlin-metadata's KotlinClassMetadata, the base of read class metadata; its static
 * members stand in for kotlinx-coroutines' ThreadContextKt (handing on to it) for DispatchedContinuation.
 */
public abstract class ModuleBase {
    public static Object countElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreContext(CoroutineContext context, Object previous) {
        ThreadContextKt.restoreThreadContext(context, previous);
    }

    /** FailingTask's use of the name: a step that it overrides; the metadata classes do nothing here. */
    public void fail() {
    }
}
