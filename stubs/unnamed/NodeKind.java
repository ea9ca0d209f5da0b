package unnamed;

import kotlin.reflect.jvm.internal.impl.name.SpecialNames;

/** Stand-in for kotlin-reflect's SpecialNames: STANDARD is the constructor name "<init>". */
public final class NodeKind {
    public static final ChainConfig STANDARD = new ChainConfig(SpecialNames.INIT);

    private NodeKind() {
    }
}
