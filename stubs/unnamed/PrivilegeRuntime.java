package unnamed;

/**
 * Stand-in, under this name, for Compose foundation's awaitFirstDown as a suspend call compiles:
 * (scope, requireUnconsumed, pass, continuation). A SuspendingLambdaFrame that is resumed carries
 * the awaited event as its result; a first call keeps its arguments in a new frame and suspends.
 */
public final class PrivilegeRuntime {
    /** The app's own use of the name: the application context, set by PrivilegeHandshakeProvider. */
    public static volatile android.content.Context context;

    private PrivilegeRuntime() {
    }

    public static Object start(CoroutineDensityScope scope, boolean requireUnconsumed, ScopeState pass,
            CoroutineContinuation continuation) {
        if (continuation instanceof SuspendingLambdaFrame && (((SuspendingLambdaFrame) continuation).label & Integer.MIN_VALUE) != 0) {
            SuspendingLambdaFrame frame = (SuspendingLambdaFrame) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultUtils.throwOnFailure(frame.result);
            return frame.result;
        }
        SuspendingLambdaFrame frame = new SuspendingLambdaFrame(continuation);
        frame.receiver = scope;
        frame.flow = pass;
        frame.started = requireUnconsumed;
        frame.label = 1;
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
