/*
 * serializer() returns the shared ElementSerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final i61 serializer() {
        return ElementSerializer.INSTANCE;
    }
}
