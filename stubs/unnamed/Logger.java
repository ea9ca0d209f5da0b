package unnamed;

import kotlinx.serialization.UnknownFieldException;

/** Stand-in for the Kotlin and kotlinx.serialization throw helpers that the code reaches under one name. */
public final class Logger {
    private Logger() {
    }

    /** kotlinx.serialization's rejection of an element index that the descriptor lacks. */
    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        unknownIndex(index);
    }

    public static void unknownFieldIndex(int index) {
        unknownIndex(index);
    }

    /** Marks a place that can't be left normally: it throws KotlinNothingValueException. */
    public static void abort() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void reportNoElement() {
        throw new java.util.NoSuchElementException();
    }

    /** Kotlin's require failure: it throws IllegalArgumentException. */
    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's NoWhenBranchMatchedException, for a value that no branch takes. */
    public static void logUnreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's checkNotNull/requireNotNull failure. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require failure. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The end of a when over an enum that no branch took. */
    public static void noBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's error(message): it throws IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over an enum that met no branch: it throws NoWhenBranchMatchedException. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's require failure, as the pairing spec calls it. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
