package unnamed;

/** Stand-in for kotlinx.serialization.internal.LongSerializer under its obfuscated name; a is the instance. */
public final class tj1 extends SerializerAdapter {
    public static final tj1 a = new tj1();

    private tj1() {
        super(((SerializerAdapter) LongSerializer.INSTANCE).serializer);
    }
}
