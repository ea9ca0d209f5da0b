package unnamed;

/** Stand-in for kotlin.jvm.internal.Ref.FloatRef, a mutable float box. */
public final class FloatHolder {
    public float value;
}
