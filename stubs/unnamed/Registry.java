package unnamed;

/** Stand-in for kotlin-reflect's StandardNames where the code names the built-ins package. */
public final class Registry {
    public static final QualifiedName builtInsPackage = BuiltinNames.KOTLIN_PACKAGE;

    private Registry() {
    }
}
