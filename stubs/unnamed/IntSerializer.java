package unnamed;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.internal.IntSerializer: the real one as the code's KSerializer. */
public final class IntSerializer {
    public static final KSerializer INSTANCE = new SerializerAdapter(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
}
