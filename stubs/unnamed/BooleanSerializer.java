package unnamed;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.internal.BooleanSerializer: the real one as the code's KSerializer. */
public final class BooleanSerializer {
    public static final KSerializer INSTANCE = new SerializerAdapter(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
}
