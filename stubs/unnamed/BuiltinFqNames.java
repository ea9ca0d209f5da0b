package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

/** Stand-in for kotlin-reflect's StandardNames.FqNames: kotlin.Cloneable. */
public final class BuiltinFqNames {
    public static final UnsafeName CLONEABLE = new UnsafeName(StandardNames.FqNames.cloneable);

    private BuiltinFqNames() {
    }
}
