/*
 * Shares one lazy value, made by MathUtils2.lazy with PUBLICATION mode and
 * DefaultValueFactory.INSTANCE.
 */
package unnamed;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();

    public static final LazyValue lazy = MathUtils2.lazy(LazyMode.PUBLICATION, DefaultValueFactory.INSTANCE);
}
