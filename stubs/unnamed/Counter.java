package unnamed;

/** Stand-in for kotlin.jvm.internal.Ref.IntRef as the code names it. */
public final class Counter {
    public int count;
}
