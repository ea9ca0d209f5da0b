package unnamed;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy under its obfuscated name. */
public final class pc1 extends LazyValue {
    public pc1(Lazy<?> lazy) {
        super(lazy);
    }
}
