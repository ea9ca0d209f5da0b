package unnamed;

/** Stands in for kotlin.Function, the marker of Kotlin function types (Transformer2's base). */
public interface TransformBase extends kotlin.Function<Object> {
}
