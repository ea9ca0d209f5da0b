package unnamed;

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef as the code names it; isSet reads it. */
public final class FlagHolder {
    public boolean value;

    public boolean isSet() {
        return value;
    }
}
