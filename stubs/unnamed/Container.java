package unnamed;

/** Stand-in for kotlin-reflect's KDeclarationContainerImpl: the Java class that holds members. */
public interface Container {
    /** The signature of a local variable's property: its index in the function. */
    LocalSignaturePattern pattern = new LocalSignaturePattern("<v#(\\d+)>");

    Class getJClass();

    /** A local variable's property: kotlin-reflect reads it from metadata that these stand-ins lack. */
    default CallableRef resolveIndexed(String signature, int index) {
        throw new kotlin.reflect.jvm.internal.KotlinReflectionInternalError("Local property #" + index + " (" + signature + ") of " + getJClass());
    }

    /** The field or method of the container's class with the given name. */
    default ResolvedMember resolveMember(String name, String signature) {
        for (java.lang.reflect.Method method : getJClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                return new ResolvedMember(method);
            }
        }
        for (java.lang.reflect.Field field : getJClass().getDeclaredFields()) {
            if (field.getName().equals(name)) {
                return new ResolvedMember(field);
            }
        }
        throw new kotlin.reflect.jvm.internal.KotlinReflectionInternalError("Member " + name + " " + signature + " not found in " + getJClass());
    }
}
