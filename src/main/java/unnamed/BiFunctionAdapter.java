/*
 * Packs the arguments for one of two render calls into a single two-argument function, so the call
 * can run later with a composer. The constructor used sets kind, and apply2 reads kind to cast the
 * stored objects back to their types and forward them.
 */
package unnamed;

public final class BiFunctionAdapter implements BinaryFunction {

    //fields
    public final byte kind;
    public final Initializer sink;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final Object apply2(Object composer, Object changedFlags) {
        // changedFlags is ignored in both branches, and the result is always UnitResult.INSTANCE.
        switch (kind) {
            case 0:
                SharedUtils.renderOptions(sink, (Options) arg1, (Binding) arg2, (ViewConfig) arg3,
                        (Encoder2) composer, Integers.changedFlags(1));
                return UnitResult.INSTANCE;
            default:
                ((ContentRenderer) arg1).render(
                        (String) arg2, sink, (String) arg3,
                        (Encoder2) composer, Integers.changedFlags(1));
                return UnitResult.INSTANCE;
        }
    }

    public BiFunctionAdapter(Initializer sink, Options options, Binding binding, ViewConfig config, int score) {
        this.kind = 0;
        this.sink = sink;
        this.arg1 = options;
        this.arg2 = binding;
        this.arg3 = config;
    }

    public BiFunctionAdapter(ContentRenderer renderer, String arg2, Initializer sink, String guid, int xd) {
        this.kind = 1;
        this.arg1 = renderer;
        this.arg2 = arg2;
        this.sink = sink;
        this.arg3 = guid;
    }

}
