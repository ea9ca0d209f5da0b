package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin-metadata's KmClassifier (sealed in Kotlin, so Java cannot extend the real one). */
public abstract class ClassifierBase {
    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
