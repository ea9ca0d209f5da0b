package unnamed;

/** The ADB key as it is stored (TypedProvider kind 9): encrypted by AdbKeyCodec. */
public final class AdbKeyStore {
    /** The class's companion as its users read it; it holds nothing. */
    public static final Object shared = new Object();

    public final byte[] bytes;

    public AdbKeyStore(byte[] bytes) {
        this.bytes = bytes;
    }
}
