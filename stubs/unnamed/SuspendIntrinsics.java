package unnamed;

/** Stands in for kotlin-stdlib's kotlin.internal.ProgressionUtilKt, handing on to it. */
public final class SuspendIntrinsics {
    private SuspendIntrinsics() {
    }

    /** kotlin.io.ByteStreamsKt.copyTo with its default buffer. */
    public static long copyTo(java.io.InputStream input, java.io.OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static int getProgressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
