package unnamed;

/**
 * Stand-in for Compose runtime's CompositionLocal, the local that a ProvidedValue provides; under
 * the same name, the lazy value that DeferredStateProvider kind 3 builds, whose value is not known.
 */
public class ValueProvider implements kotlin.jvm.functions.Function0<Object> {
    public final byte kind;

    public ValueProvider() {
        this((byte) 0);
    }

    public ValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
