package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.JvmInline;

/** Stand-in for kotlin-reflect's KClassImpl: a Kotlin class over a Java class, its data made lazily. */
public final class ClassInfo implements Container {
    public final Class jClass;
    public final LazyValue data;

    public ClassInfo(Class jClass) {
        this.jClass = jClass;
        this.data = new LazyValue(LazyKt.lazy(() -> new ClassData(this)));
    }

    @Override
    public Class getJClass() {
        return jClass;
    }

    /** A Kotlin value class: marked @JvmInline. */
    public boolean isValueClass() {
        return jClass.isAnnotationPresent(JvmInline.class);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassInfo && jClass.equals(((ClassInfo) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
