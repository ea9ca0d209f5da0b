package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The privileged kit's lazily built values, each over a TypedProvider kind. */
public final class Holders {
    public static final Lazy keyFileStoreLazy = LazyKt.lazy(new TypedProvider((byte) 13));
    /** The values that kinds 15 and 16 read, which nothing reaches. */
    public static Lazy keyLazy, valueLazy;

    private Holders() {
    }
}
