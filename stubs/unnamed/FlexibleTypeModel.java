package unnamed;

/** Stand-in for kotlin-reflect's FlexibleTypeMarker, which it extends. */
public interface FlexibleTypeModel extends TypeModel, kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker {
}
