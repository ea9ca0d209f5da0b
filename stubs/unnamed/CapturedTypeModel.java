package unnamed;

/** Stand-in for kotlin-reflect's CapturedTypeMarker, which it extends. */
public interface CapturedTypeModel extends SimpleTypeModel, kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker {
}
