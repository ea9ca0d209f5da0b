package unnamed;

/** Stand-in for Kotlin's throw helpers. */
public final class Logger {
    private Logger() {
    }

    /** Marks a place that can't be left normally: it throws KotlinNothingValueException. */
    public static void abort() {
        throw new kotlin.KotlinNothingValueException();
    }
}
