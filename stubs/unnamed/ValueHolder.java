package unnamed;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef, a mutable box. */
public final class ValueHolder {
    public Object value;
}
