package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

/** Stand-in for kotlin-reflect's StandardNames: the package of the built-in classes. */
public final class BuiltinNames {
    public static final QualifiedName KOTLIN_PACKAGE = new QualifiedName(StandardNames.BUILT_INS_PACKAGE_FQ_NAME);

    private BuiltinNames() {
    }
}
