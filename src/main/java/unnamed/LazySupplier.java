package unnamed;

public final class LazySupplier implements Supplier {

    public final LazyValue lazy;

    public LazySupplier(ResultCallback callback) {
        this.lazy = new LazyValue(callback);
    }

    /**
     * The context is ignored; the result always comes from the LazyValue created in the
     * constructor.
     */
    @Override
    public final Object get(Context2 context) {
        return this.lazy.getValue();
    }
}
