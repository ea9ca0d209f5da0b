package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in for kotlinx.serialization.internal.GeneratedSerializer under its obfuscated name: a is
 * deserialize, b childSerializers, c serialize and d the descriptor.
 */
public interface po0 extends GeneratedSerializer<Object>, i61 {
    Object a(m20 decoder);

    i61[] b();

    void c(bd0 encoder, Object value);

    b13 d();

    @Override
    default i61[] childSerializers() {
        return b();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return a(new m20(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        c(new bd0(encoder), value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
