package unnamed;

/** Stand-in for kotlin-reflect's KotlinTypeMarker, which it extends. */
public interface TypeModel extends kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
}
