package unnamed;

/** Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt under its obfuscated name; N is getNullable. */
public final class ki3 {
    private ki3() {
    }

    public static i61 N(kotlinx.serialization.KSerializer<?> serializer) {
        return (SerializerAdapter) BuiltinSerializers.nullable(serializer);
    }
}
