package unnamed;

/** Stands in for kotlin-stdlib's kotlin.jvm.internal.Ref.ObjectRef: one mutable value shared with a lambda. */
public final class SuspendState {
    public Object value;
}
