package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/** Stand-in for kotlin-reflect's ReflectJavaWildcardType: a wildcard type. */
public final class WildcardTypeWrapper extends ReflectTypeBase {
    public final WildcardType type;

    public WildcardTypeWrapper(WildcardType type) {
        this.type = type;
    }

    @Override
    public Type getJavaType() {
        return type;
    }
}
