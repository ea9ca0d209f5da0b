package unnamed;

import kotlin.Pair;
import kotlin.metadata.internal.metadata.ProtoBuf;
import kotlin.metadata.internal.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.metadata.internal.metadata.jvm.deserialization.JvmProtoBufUtil;

/** Stand-in for kotlin-metadata's JvmProtoBufUtil.readFunctionDataFrom, which it calls. */
public final class MetadataParser {
    private MetadataParser() {
    }

    /** The strings and the function that d1 and d2 hold. */
    public static ValuePair parse(String[] data1, String[] data2) {
        Pair<JvmNameResolver, ProtoBuf.Function> read = JvmProtoBufUtil.readFunctionDataFrom(data1, data2);
        return new ValuePair(new LeftPart(read.getFirst()), new Module(read.getSecond()));
    }
}
