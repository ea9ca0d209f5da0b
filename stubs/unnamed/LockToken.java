package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 as the dispose callback kept by a ForwardingLookup. */
public interface LockToken extends Function0<kotlin.Unit> {
}
