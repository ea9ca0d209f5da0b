package unnamed;

public abstract class SerializerHolder {
    public static final LazyRef defaultSerializer;

    static {
        // defaultSerializer builds its value on first access, not at class load.
        DispatchingInitializer serializer = new DispatchingInitializer((byte) 9);
        defaultSerializer = new LazyRef(serializer);
        DispatchingInitializer jsonSerializer = new DispatchingInitializer((byte) 10);
        new LazyRef(jsonSerializer);
    }
}
