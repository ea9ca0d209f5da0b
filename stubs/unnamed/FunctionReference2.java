package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as ParcelCallAdapter names it; `receiver` is the bound receiver. */
public abstract class FunctionReference2 extends FunctionReferenceImpl {
    protected FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
