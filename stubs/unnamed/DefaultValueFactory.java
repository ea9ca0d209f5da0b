package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for an unknown library singleton initializer (a kotlin Function0) that LazyHolder
 * hands to lazy(); what it builds is not known, so each call builds a new plain object.
 */
public final class DefaultValueFactory implements Function0<Object> {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    private DefaultValueFactory() {
    }

    @Override
    public Object invoke() {
        return new Object();
    }
}
