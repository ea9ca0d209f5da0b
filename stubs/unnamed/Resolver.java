package unnamed;

/** Stand-in for kotlin-reflect's TypeUtils.makeStarProjection. */
public final class Resolver {
    private Resolver() {
    }

    public static Resolved resolve(Value typeParameter) {
        return new Resolved(typeParameter);
    }
}
