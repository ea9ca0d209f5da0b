package unnamed;

/** Stand-in for kotlinx.serialization.internal.IntSerializer under its obfuscated name; a is the instance. */
public final class zv0 extends SerializerAdapter {
    public static final zv0 a = new zv0();

    private zv0() {
        super(((SerializerAdapter) IntSerializer.INSTANCE).serializer);
    }
}
