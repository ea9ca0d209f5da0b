package unnamed;

/** Stand-in for kotlin-reflect's TypeConstructorMarker, which it extends. */
public interface TypeConstructorModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker {
}
