package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's Function1, which it extends, with its body called transform. */
public interface Invokable extends Function1 {
    Object transform(Object value);

    @Override
    default Object invoke(Object value) {
        return transform(value);
    }
}
