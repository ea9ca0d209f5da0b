package unnamed;

/** Stand-in for kotlin-reflect's StarProjectionImpl: the star projection of a type parameter. */
public final class Resolved implements Result {
    public final Value typeParameter;

    public Resolved(Value typeParameter) {
        this.typeParameter = typeParameter;
    }

    /** A star stands for the parameter's upper bound. */
    @Override
    public Descriptor getDescriptor() {
        return typeParameter.upperBound;
    }

    @Override
    public String toString() {
        return "*";
    }
}
