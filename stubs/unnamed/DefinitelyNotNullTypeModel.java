package unnamed;

/** Stand-in for kotlin-reflect's DefinitelyNotNullTypeMarker, which it extends. */
public interface DefinitelyNotNullTypeModel extends TypeModel, kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker {
}
