package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The ADB key (an RSA private key, as adb uses) kept encrypted with AES-GCM. The
 * encryption key is made once per process, as a keystore would hand out the same key.
 */
public final class AdbKeyCodec {
    private static final int IV_SIZE = 12;
    private static Key encryptionKey;

    private AdbKeyCodec() {
    }

    /** The AES key that the stored ADB key is encrypted with. */
    public static synchronized Key generateKey() throws GeneralSecurityException {
        if (encryptionKey == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            encryptionKey = generator.generateKey();
        }
        return encryptionKey;
    }

    /** The RSA private key that the stored bytes decrypt to with [key], or null when they don't. */
    public static PrivateKey verify(byte[] stored, Key key) throws GeneralSecurityException {
        if (stored.length <= IV_SIZE) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, stored, 0, IV_SIZE));
        byte[] plain;
        try {
            plain = cipher.doFinal(stored, IV_SIZE, stored.length - IV_SIZE);
        } catch (javax.crypto.AEADBadTagException e) {
            return null;
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(plain));
    }

    /** A new 2048-bit RSA private key, encrypted: the IV, then the AES-GCM cipher text. */
    public static byte[] generateKeyBytes() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        byte[] plain = generator.generateKeyPair().getPrivate().getEncoded();
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, generateKey(), new GCMParameterSpec(128, iv));
        return ByteBuffer.allocate(IV_SIZE + cipher.getOutputSize(plain.length)).put(iv).put(cipher.doFinal(plain)).array();
    }
}
