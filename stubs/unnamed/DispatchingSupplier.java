package unnamed;

import android.graphics.PathMeasure;

/**
 * Stand-in for an R8 group of factory lambdas; kind 13 makes the PathMeasure of a vector path.
 * SerializerHolder's lazies over kinds 9 and 10, which nothing reads, get the same.
 */
public final class DispatchingSupplier implements Initializer {
    public final byte kind;

    public DispatchingSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new PathMeasure();
    }
}
