package unnamed;

/** Stand-in for kotlin.Function, the marker that Transformer2 (a one-argument function) extends. */
public interface TransformBase extends kotlin.Function<Object> {
}
