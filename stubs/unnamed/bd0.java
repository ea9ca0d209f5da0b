package unnamed;

import kotlinx.serialization.encoding.Encoder;

/** Stand-in for kotlinx.serialization.encoding.Encoder under its obfuscated name, over the real one; b is beginStructure. */
public final class bd0 {
    public final Encoder encoder;

    public bd0(Encoder encoder) {
        this.encoder = encoder;
    }

    public fy b(b13 descriptor) {
        return new fy(encoder.beginStructure(descriptor));
    }
}
