package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stand-in for an R8 group of bound function references: Kotlin's own FunctionReferenceImpl, so two
 * references to the same function on the same receiver are equal; kind tells the group member.
 */
public final class ServiceRef extends FunctionReferenceImpl {
    public final byte kind;

    public ServiceRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
