package unnamed;

import java.io.Serializable;

/**
 * Stand-in for kotlin.jvm.functions.Function6 (raw, as function references are) with the argument
 * types that ParcelCallAdapter's body has; the plain invoke hands on to it.
 */
@SuppressWarnings("rawtypes")
public interface Function6 extends kotlin.jvm.functions.Function6 {
    Object invoke(Object p1, Integer p2, Object p3, Integer p4, Object p5, Serializable p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return invoke(p1, (Integer) p2, p3, (Integer) p4, p5, (Serializable) p6);
    }
}
