package unnamed;

import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.internal.ShortSerializer: the real one as the code's KSerializer. */
public final class ShortSerializer {
    public static final KSerializer INSTANCE = new SerializerAdapter(BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE));
}
