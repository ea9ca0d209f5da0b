package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin.jvm.functions.Function2 (raw, as function references are) whose body is `y`. */
@SuppressWarnings("rawtypes")
public interface pm0 extends Function2 {
    Object y(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return y(p1, p2);
    }
}
