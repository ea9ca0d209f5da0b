package unnamed;

import android.graphics.PathMeasure;
import kotlin.jvm.functions.Function0;

/** Stand-in for an R8 group of factory lambdas; kind 13 makes the PathMeasure of a vector path. */
public final class DispatchingSupplier implements Function0<Object> {
    public final byte kind;

    public DispatchingSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new PathMeasure();
    }
}
