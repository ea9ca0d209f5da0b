package unnamed;

/** Stand-in for kotlin-reflect's ReflectionObjectRenderer: a callable as "fun name signature". */
public final class Renderer {
    private Renderer() {
    }

    public static String render(ReflectiveCallable callable) {
        return "fun " + callable.getName() + " " + callable.getSignature();
    }
}
