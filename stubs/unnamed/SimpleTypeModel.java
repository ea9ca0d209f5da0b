package unnamed;

/** Stand-in for kotlin-reflect's SimpleTypeMarker, which it extends. */
public interface SimpleTypeModel extends TypeModel, kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker {
}
