package unnamed;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.internal.FloatSerializer: the real one as the code's KSerializer. */
public final class FloatSerializer {
    public static final KSerializer INSTANCE = new SerializerAdapter(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
}
