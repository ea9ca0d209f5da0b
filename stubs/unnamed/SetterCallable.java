package unnamed;

import java.util.List;

/** Stand-in for kotlin.reflect.KMutableProperty.Setter. */
public interface SetterCallable {
    List getAnnotations();

    List getExtraAnnotations();

    String getName();

    Visibility getVisibility();

    TypeInfo getType();
}
