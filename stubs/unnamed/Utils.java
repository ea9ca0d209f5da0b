package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/** Stand-in for kotlin-reflect's helpers of callables: bound receivers and JVM members by signature. */
public final class Utils {
    private Utils() {
    }

    /** Whether a receiver is bound: Kotlin marks an unbound reference with NO_RECEIVER. */
    public static boolean isBound(ReflectiveCallable callable) {
        return callable.getBoundReceiver() != CallableReference.NO_RECEIVER;
    }

    public static Object boundReceiver(ReflectiveCallable callable) {
        return callable.getBoundReceiver();
    }

    /** The constructor ("<init>") or method of the container's class with the JVM signature, or null. */
    public static GenericDeclaration findMember(Container container, String signature) {
        Class jClass = container.getJClass();
        for (Constructor constructor : jClass.getDeclaredConstructors()) {
            if (signature.equals("<init>" + descriptor(constructor.getParameterTypes(), void.class))) {
                return constructor;
            }
        }
        for (Method method : jClass.getDeclaredMethods()) {
            if (signature.equals(method.getName() + descriptor(method.getParameterTypes(), method.getReturnType()))) {
                return method;
            }
        }
        return null;
    }

    private static String descriptor(Class[] parameters, Class returnType) {
        StringBuilder builder = new StringBuilder("(");
        for (Class parameter : parameters) {
            builder.append(ReflectClassUtilKt.getDesc(parameter));
        }
        return builder.append(')').append(ReflectClassUtilKt.getDesc(returnType)).toString();
    }
}
