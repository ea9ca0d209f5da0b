package unnamed;

import kotlin.metadata.KmLambda;
import kotlin.metadata.internal.ReadersKt;

/** Stand-in for kotlin-metadata's reader of a lambda's function, which it calls (ReadersKt.toKmLambda). */
public final class Bootstrapper {
    private Bootstrapper() {
    }

    public static KmLambda apply(Module function, Config2 context) {
        return ReadersKt.toKmLambda(function.proto, context.context.getStrings(), context.ignoreUnknownVersionRequirements);
    }
}
