package unnamed;

/** Stand-in for kotlin.jvm.functions.Function1 as a predicate over span items (answers a Boolean). */
public interface BatchKey {
    Object transform(Object item);
}
