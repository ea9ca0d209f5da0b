package unnamed;

/** Stand-in for kotlinx.serialization.KSerializer under the obfuscated name the code uses. */
public interface i61 extends kotlinx.serialization.KSerializer<Object> {
}
