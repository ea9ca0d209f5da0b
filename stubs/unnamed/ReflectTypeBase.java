package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Stand-in for kotlin-reflect's ReflectJavaType: a Java type seen through reflection, without annotations. */
public abstract class ReflectTypeBase {
    public abstract Type getJavaType();

    public AnnotationRef mapSubstitution(FqName fqName) {
        return null;
    }

    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
