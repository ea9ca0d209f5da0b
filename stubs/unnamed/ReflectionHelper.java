package unnamed;

/** Stands in for kotlin-stdlib's kotlin.jvm.internal.Reflection, handing on to it. */
public final class ReflectionHelper {
    public static final ReflectionHelper INSTANCE = new ReflectionHelper();

    private ReflectionHelper() {
    }

    public String renderLambda(KindProvider lambda) {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda);
    }
}
