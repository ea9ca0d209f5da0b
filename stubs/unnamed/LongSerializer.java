package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for kotlinx.serialization.internal.LongSerializer: the real one as the code's KSerializer. */
public final class LongSerializer {
    public static final KSerializer INSTANCE = new SerializerAdapter(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
}
