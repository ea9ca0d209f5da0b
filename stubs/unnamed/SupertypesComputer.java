package unnamed;

/**
 * Stand-in for the R8 lambda group holding CapturedType's supertypes lambda (kind 6): runs the
 * type's supertypes computation, or gives null when it has none.
 */
public final class SupertypesComputer implements Initializer {
    public final CapturedType type;
    public final byte kind;

    public SupertypesComputer(CapturedType type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Initializer computation = type.lowerBound;
        return computation == null ? null : computation.invoke();
    }
}
