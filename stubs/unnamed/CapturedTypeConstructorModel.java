package unnamed;

/** Stand-in for kotlin-reflect's CapturedTypeConstructorMarker, which it extends. */
public interface CapturedTypeConstructorModel extends TypeConstructorModel, kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker {
}
