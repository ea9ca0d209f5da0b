package unnamed;

/** Stands in for kotlin.Function, the marker of Kotlin function types (BinaryFunction's base). */
public interface FunctionMarker extends kotlin.Function<Object> {
}
