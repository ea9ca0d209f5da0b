package unnamed;

import com.google.protobuf.ByteString;
import java.io.OutputStream;

/** Stand-in for protobuf's ByteString.Output: collects bytes into a ByteSeq. */
public final class ByteSeqOutput extends OutputStream {
    private final ByteString.Output output = ByteString.newOutput();

    @Override
    public void write(int b) {
        output.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        output.write(b, off, len);
    }

    public ByteSeq toByteSeq() {
        return new ByteSeq(output.toByteString());
    }
}
