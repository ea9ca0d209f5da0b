package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.encoding.Decoder. */
public interface Decoder {
    String decodeString();

    double decodeDouble();
}
