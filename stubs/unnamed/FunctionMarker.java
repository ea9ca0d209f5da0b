package unnamed;

/** Stand-in for kotlin.Function, the marker that BinaryFunction (a two-argument function) extends. */
public interface FunctionMarker extends kotlin.Function<Object> {
}
