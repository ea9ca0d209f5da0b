package unnamed;

import kotlin.jvm.JvmInline;

/** Stand-in for kotlin.Result: a value class (marked @JvmInline, as Kotlin marks it) holding a value or a failure. */
@JvmInline
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
