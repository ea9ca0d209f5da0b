package unnamed;

/**
 * Stands in for kotlin-stdlib's static helpers (kotlin.collections.CollectionsKt, kotlin.ResultKt),
 * handing on to them; it is also the open base class that NoOpSingleton extends.
 */
public class CollectionsUtil {
    public CollectionsUtil() {
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** kotlin.Result.failure(error) in its boxed form. */
    public static Object failureOf(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
