/*
 * Each get call looks up the container class by Java reflection and branches on kind. Kinds 1 to 3
 * need findDeclaration to find a member, else they throw IllegalStateException. For kind 3, a
 * method's default caller is the first declared method named with the "$default" suffix, whatever
 * its parameters.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the R8 lambda group holding ReflectiveCallable's lazy lambdas: kind 0 the JVM
 * members of its name in the container, 1 its parameters, 2 its caller, 3 the caller of its
 * Kotlin "$default" variant (null without one).
 */
public final class LazyInitializer implements Initializer {
    public final ReflectiveCallable callable;
    public final byte kind;

    public LazyInitializer(ReflectiveCallable callable, byte kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Class jClass = callable.getContainer().getJClass();
        if (kind == 0) {
            List<Object> members = new ArrayList<>();
            if ("<init>".equals(callable.getName())) {
                Collections.addAll(members, jClass.getDeclaredConstructors());
            }
            for (Method method : jClass.getDeclaredMethods()) {
                if (method.getName().equals(callable.getName())) {
                    members.add(method);
                }
            }
            return members;
        }
        GenericDeclaration member = declaration();
        if (kind == 1) {
            List<Object> parameters = new ArrayList<>();
            if (member instanceof Method && !Modifier.isStatic(((Method) member).getModifiers()) && !Utils.isBound(callable)) {
                parameters.add(new ParamInfo(new ReturnType(jClass)));
            }
            Class[] types = member instanceof Constructor ? ((Constructor) member).getParameterTypes() : ((Method) member).getParameterTypes();
            for (Class type : types) {
                parameters.add(new ParamInfo(new ReturnType(type)));
            }
            return parameters;
        }
        if (kind == 2) {
            if (member instanceof Constructor) {
                return callable.createConstructorCaller((Constructor) member, false);
            }
            return callable.createMethodCaller((Method) member, Modifier.isStatic(((Method) member).getModifiers()));
        }
        if (member instanceof Constructor) {
            List<Class> wanted = Arrays.asList(((Constructor) member).getParameterTypes());
            for (Constructor constructor : jClass.getDeclaredConstructors()) {
                Class[] types = constructor.getParameterTypes();
                if (types.length > wanted.size() && types[types.length - 1] == DefaultConstructorMarker.class
                        && Arrays.asList(types).subList(0, wanted.size()).equals(wanted)) {
                    return callable.createConstructorCaller(constructor, true);
                }
            }
            return null;
        }
        for (Method method : jClass.getDeclaredMethods()) {
            if (method.getName().equals(((Method) member).getName() + "$default")) {
                return callable.createMethodCaller(method, true);
            }
        }
        return null;
    }

    private GenericDeclaration declaration() {
        GenericDeclaration member;
        try {
            member = callable.findDeclaration();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (member == null) {
            throw new IllegalStateException("No member " + callable.getSignature() + " in " + callable.getContainer().getJClass());
        }
        return member;
    }
}
