package unnamed;

import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization.encoding.Decoder under its obfuscated name, over the real one; b is beginStructure. */
public final class m20 {
    public final Decoder decoder;

    public m20(Decoder decoder) {
        this.decoder = decoder;
    }

    public ey b(b13 descriptor) {
        return new ey(decoder.beginStructure(descriptor));
    }
}
