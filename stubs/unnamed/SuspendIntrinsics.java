package unnamed;

/** Stands in for kotlin-stdlib's kotlin.internal.ProgressionUtilKt, handing on to it. */
public final class SuspendIntrinsics {
    private SuspendIntrinsics() {
    }

    public static int getProgressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
