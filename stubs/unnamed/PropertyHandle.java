package unnamed;

import kotlin.reflect.KProperty;

/** Stand-in for kotlin.reflect.KProperty, which it extends. */
public interface PropertyHandle extends KProperty {
}
