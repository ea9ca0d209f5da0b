package unnamed;

import kotlin.metadata.internal.metadata.jvm.deserialization.JvmNameResolver;

/** Stand-in for kotlin-metadata's JvmNameResolver (the strings of d2), which it holds. */
public final class LeftPart {
    public final JvmNameResolver resolver;

    public LeftPart(JvmNameResolver resolver) {
        this.resolver = resolver;
    }
}
