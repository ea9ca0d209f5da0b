package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 as the producer of a lazy value: its body is produce(). */
public interface ResultCallback extends Function0<Object> {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
