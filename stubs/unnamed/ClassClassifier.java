package unnamed;

/** Stand-in for kotlin-reflect's ReflectJavaClass: a Java class as a classifier. */
public final class ClassClassifier implements ClassifierRef {
    public final Class klass;

    public ClassClassifier(Class klass) {
        this.klass = klass;
    }
}
