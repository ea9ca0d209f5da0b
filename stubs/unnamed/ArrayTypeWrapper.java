package unnamed;

import java.lang.reflect.Type;

/** Stand-in for kotlin-reflect's ReflectJavaArrayType: an array type. */
public final class ArrayTypeWrapper extends ReflectTypeBase {
    public final Type type;

    public ArrayTypeWrapper(Type type) {
        this.type = type;
    }

    @Override
    public Type getJavaType() {
        return type;
    }
}
