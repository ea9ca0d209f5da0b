package unnamed;

/** Stand-in for kotlin-reflect's TypeParameterMarker, which it extends. */
public interface TypeParameterModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker {
}
