package unnamed;

/** Stand-in for kotlin.Function, the marker of function types, which it extends. */
public interface TransformBase extends kotlin.Function {
}
