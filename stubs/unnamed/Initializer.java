package unnamed;

/** Stands in for kotlin-stdlib's kotlin.jvm.functions.Function0: a function of no arguments, called with invoke(). */
public interface Initializer extends kotlin.jvm.functions.Function0<Object> {
}
