package unnamed;

import kotlin.Unit;

/**
 * Stand-in for the R8 lambda group holding PropertySetterDescriptor's lazy lambdas: kind 0 the
 * annotations of the property's accessor, kind 1 the setter's type (it returns Unit).
 */
public final class CallbackProvider implements Initializer {
    public final PropertySetterDescriptor setter;
    public final byte kind;

    public CallbackProvider(PropertySetterDescriptor setter, byte kind) {
        this.setter = setter;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? setter.getDescriptor().accessorAnnotations : new TypeInfo(Unit.class);
    }
}
