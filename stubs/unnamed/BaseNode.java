package unnamed;

/** Stand-in for kotlin-reflect's TypeConstructorSubstitution: projections by type constructor. */
public abstract class BaseNode {
    /** Whether captured types are approximated: by default not. */
    public boolean isDefault() {
        return false;
    }

    /** Whether the substitution is known to change nothing: by default not. */
    public boolean isEmpty2() {
        return false;
    }

    public abstract Result resolve(ConfigSource typeConstructor);
}
