package unnamed;

import java.lang.reflect.TypeVariable;

/** Stand-in for kotlin-reflect's ReflectJavaTypeParameter: a type variable as a classifier. */
public final class TypeVariableClassifier implements ClassifierRef {
    public final TypeVariable typeVariable;

    public TypeVariableClassifier(TypeVariable typeVariable) {
        this.typeVariable = typeVariable;
    }
}
