package unnamed;

/** Stand-in for kotlin.jvm.functions.Function0 as a Boolean check. */
public interface Predicate {
    boolean check();
}
