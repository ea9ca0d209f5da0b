package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Stand-in for kotlin-reflect's FqName as the name of an annotation looked up on a type. */
public final class xl0 {
    public final FqName fqName;

    public xl0(FqName fqName) {
        this.fqName = fqName;
    }
}
