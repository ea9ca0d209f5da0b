package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the kotlinx.serialization throw helper that the code names Checks, and for Intrinsics.areEqual. */
public final class Checks {
    private Checks() {
    }

    public static void unknownField(int index) {
        Logger.unknownIndex(index);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Kotlin's require failure: it throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's lateinit failure. */
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** A when's impossible branch: kotlin.NoWhenBranchMatchedException. */
    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's require failure with its message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
