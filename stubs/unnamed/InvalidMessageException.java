package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf's InvalidProtocolBufferException with the message read before the error. */
public class InvalidMessageException extends InvalidProtocolBufferException {
    public ProtoMessage unfinished;

    public InvalidMessageException(String message) {
        super(message);
    }
}
