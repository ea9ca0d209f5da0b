package unnamed;

/** Stand-in for kotlin.coroutines.intrinsics.intercepted: with no dispatcher in these contexts, the continuation itself. */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static Resumable intercepted(Resumable continuation) {
        return continuation;
    }
}
