package unnamed;

import kotlin.jvm.functions.Function2;

/** Test helper: the smallest suspend lambda built on KindedNode, as the compiler would emit one of arity 2. */
final class ScopeLambda extends KindedNode implements Function2<Object, Object, Object> {
    ScopeLambda(CoroutineContinuation completion) {
        super(2, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return null;
    }
}
