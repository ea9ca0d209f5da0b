package unnamed;

/**
 * Stands in for an open Kotlin runtime base class (kotlin.jvm.internal.Intrinsics in other files'
 * calls); DefaultInstance extends it and calls no member.
 */
public class KotlinIntrinsics {
    public KotlinIntrinsics() {
    }
}
