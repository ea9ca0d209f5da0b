package unnamed;

import java.lang.reflect.Type;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/** Stand-in for kotlin-reflect's ReflectClassUtilKt.getParameterizedTypeArguments, which it calls. */
public final class ReflectTypes {
    private ReflectTypes() {
    }

    public static Iterable argumentsOf(Type type) {
        return ReflectClassUtilKt.getParameterizedTypeArguments(type);
    }
}
