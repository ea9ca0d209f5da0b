package unnamed;

import android.util.Log;

/** Stand-in for the report of a broken precondition: it is logged, and the caller goes on. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
