package unnamed;

/** Stand-in for kotlin-reflect's TypeArgumentListMarker, which it extends. */
public interface TypeArgumentListModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker {
}
