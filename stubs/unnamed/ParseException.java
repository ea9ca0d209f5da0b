package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf's InvalidProtocolBufferException as MessageBuilder catches it. */
public class ParseException extends InvalidProtocolBufferException {
    public Message unfinishedMessage;

    public ParseException(String message) {
        super(message);
    }
}
