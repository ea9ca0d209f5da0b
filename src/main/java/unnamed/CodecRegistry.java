package unnamed;

public abstract class CodecRegistry {
    /**
     * Built once when the class initializes and shared by all users.
     */
    public static final CodecSpec defaultCodec;

    static {
        CodecConfig config = new CodecConfig((byte) 23);
        defaultCodec = new CodecSpec(config, (byte) 0);
    }
}
