package unnamed;

import java.util.NoSuchElementException;

/**
 * Stands in for the Kotlin runtime's outlined throw helpers: each method throws the exception that
 * its caller would throw in line, and never returns.
 */
public final class Logger {
    private Logger() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void reportNoElement() {
        throw new NoSuchElementException();
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }
}
