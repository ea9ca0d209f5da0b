package unnamed;

/** Stand-in for kotlin.collections.builders.SetBuilder: a set that keeps its order. */
public final class MutableSetBuilder extends java.util.LinkedHashSet<Object> {
}
