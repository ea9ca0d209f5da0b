package unnamed;

import com.google.protobuf.CodedInputStream;

/** Stand-in for protobuf's CodedInputStream under the name MessageBuilder uses; see CodedInput. */
public class Input extends CodedInput {
    public Input(CodedInputStream stream) {
        super(stream);
    }
}
