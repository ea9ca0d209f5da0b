package unnamed;

import android.util.Log;

/** Stand-in for the report of a broken precondition: it is logged, and the caller goes on. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /** Logs [parts] as one line, with the place of the report. */
    public static void report(Object[] parts, String place, String file) {
        Log.e("ErrorReporter", kotlin.collections.ArraysKt.joinToString(parts, " ", "", "", -1, "...", null) + " at " + place);
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
