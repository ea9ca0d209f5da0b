package unnamed;

/** Stand-in for kotlin.Function, the marker that ValueTransformer (a one-argument function) extends. */
public interface TransformBase extends kotlin.Function<Object> {
}
