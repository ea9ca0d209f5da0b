package unnamed;

/** Stand-in for kotlin-reflect's TypeArgumentMarker, which it extends. */
public interface TypeArgumentModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker {
}
