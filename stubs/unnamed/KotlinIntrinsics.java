package unnamed;

/** Stand-in for kotlin.jvm.internal.Intrinsics. */
public class KotlinIntrinsics {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
