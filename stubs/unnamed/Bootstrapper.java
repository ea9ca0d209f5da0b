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

    /** ContextCompat.checkSelfPermission under the same name. */
    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** The code's other use of the name: kotlinx.coroutines' MutableStateFlow(value). */
    public static kotlinx.coroutines.flow.MutableStateFlow of(boolean value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** kotlinx.coroutines' MutableStateFlow(value), as the code's ObservableValue. */
    public static ObservableValue newState(Object value) {
        return new ObservableValue(value);
    }
}
