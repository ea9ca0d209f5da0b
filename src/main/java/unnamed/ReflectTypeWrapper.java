/*
 * Wraps a java.lang.reflect Type and chooses a classifier from the type's shape when constructed.
 * A Class or the raw type of a ParameterizedType becomes a ClassClassifier, and a TypeVariable
 * becomes a TypeVariableClassifier. Any other kind is rejected. getArguments turns each type
 * argument into a wrapper picked by its kind, using this class for class and parameterized
 * arguments. isGeneric looks only at the type parameters a Class declares.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ReflectTypeWrapper extends ReflectTypeBase {
    public final ClassifierRef classifier;
    public final Type javaType;

    public ReflectTypeWrapper(Type javaType) {
        // Calling getClass() throws a NullPointerException for a null type before any field is
        // set.
        javaType.getClass();
        this.javaType = javaType;
        if (javaType instanceof Class) {
            this.classifier = new ClassClassifier((Class) javaType);
        } else if (javaType instanceof TypeVariable) {
            this.classifier = new TypeVariableClassifier((TypeVariable) javaType);
        } else if (javaType instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) javaType).getRawType();
            rawType.getClass();
            this.classifier = new ClassClassifier((Class) rawType);
        } else {
            // Other kinds, such as a GenericArrayType or WildcardType, are refused here. The throw
            // null means no object is built even if failWith returns.
            Errors.failWith("Not a classifier type (", javaType.getClass(), "): ", javaType);
            throw null;
        }
    }

    @Override
    public final AnnotationRef mapSubstitution(FqName fqName) {
        fqName.getClass();
        // The null check runs first, and then every name maps to null.
        return null;
    }

    @Override
    public final Type getJavaType() {
        return javaType;
    }

    public final ArrayList getArguments() {
        Iterable components = ReflectTypes.argumentsOf(javaType);
        // The capacity matches the argument count when the arguments come as a Collection, and is
        // 10 otherwise.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(components, 10));
        for (Type obj : (Iterable<Type>) components) {
            obj.getClass();
            ReflectTypeBase wrapper;
            boolean isClass = obj instanceof Class;
            // The order of checks matters: a primitive Class is tested before the array case, then
            // wildcards, and anything else falls through to this class. For example, int gives a
            // PrimitiveTypeWrapper, String[] or T[] gives an ArrayTypeWrapper, ? extends Number
            // gives a WildcardTypeWrapper, and List<String> gives a ReflectTypeWrapper.
            if (isClass && ((Class) obj).isPrimitive()) {
                wrapper = new PrimitiveTypeWrapper((Class) obj);
            } else if (obj instanceof GenericArrayType || (isClass && ((Class) obj).isArray())) {
                wrapper = new ArrayTypeWrapper(obj);
            } else if (obj instanceof WildcardType) {
                wrapper = new WildcardTypeWrapper((WildcardType) obj);
            } else {
                wrapper = new ReflectTypeWrapper(obj);
            }
            result.add(wrapper);
        }

        return result;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyItems.INSTANCE;
    }

    public final boolean isGeneric() {
        Type javaType = this.javaType;
        if (javaType instanceof Class) {
            TypeVariable[] typeParameters = ((Class) javaType).getTypeParameters();
            typeParameters.getClass();
            return !(typeParameters.length == 0);
        }
        // A ParameterizedType or a TypeVariable gives false here. Only a Class that declares type
        // parameters, such as List.class, gives true.
        return false;
    }
}
