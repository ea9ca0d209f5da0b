package unnamed;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy under the name the code gives a lazy child serializer. */
public final class LazySerializer extends LazyValue {
    public LazySerializer(Lazy<?> lazy) {
        super(lazy);
    }
}
