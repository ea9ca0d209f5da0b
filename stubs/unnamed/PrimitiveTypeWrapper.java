package unnamed;

import java.lang.reflect.Type;

/** Stand-in for kotlin-reflect's ReflectJavaPrimitiveType: a primitive type. */
public final class PrimitiveTypeWrapper extends ReflectTypeBase {
    public final Class type;

    public PrimitiveTypeWrapper(Class type) {
        this.type = type;
    }

    @Override
    public Type getJavaType() {
        return type;
    }
}
