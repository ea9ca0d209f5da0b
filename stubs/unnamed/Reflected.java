package unnamed;

/** Stand-in for kotlin.reflect.KCallable as a callable reference computes it. */
public interface Reflected {
}
