package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with optional int32 field 1 (version) and repeated message field 2 (items); unknown
 * fields are kept as raw bytes and written back after the known ones.
 */
public final class ItemListMessage extends MessageBase {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser((byte) 13);

    public int bitField0;
    public int version_;
    public List items_;
    public final ByteSeq unknownFields;
    public byte memoizedIsInitialized;
    public int memoizedSize;

    static {
        DEFAULT_INSTANCE = new ItemListMessage();
        DEFAULT_INSTANCE.version_ = 0;
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
    }

    public ItemListMessage(CodedInput input, ExtensionLookup registry) {
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
            this.version_ = 0;
            this.items_ = Collections.emptyList();
            ByteSeqOutput output = new ByteSeqOutput();
            // Unknown fields are collected into output and frozen into unknownFields when parsing
            // ends.
            CodedOutput coded = CodedOutput.newInstance(output, 1);
            boolean done = false;
            int mutableFlags = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of input.
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2,
                            // length-delimited (2 << 3 | 2).
                            if (tag == 8) {
                                this.bitField0 |= 1;
                                this.version_ = input.readInt32();
                            } else if (tag == 18) {
                                // A mutable list is created only on the first item, so messages
                                // without items keep the shared empty list.
                                if ((mutableFlags & 2) != 2) {
                                    this.items_ = new ArrayList();
                                    mutableFlags |= 2;
                                }
                                this.items_.add(input.readMessage(ItemMessage.PARSER, registry));
                            } else if (!parseField(input, coded, registry, tag)) {
                                // A false result from parseField ends the loop.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidMessageException invalid) {
                        // The partly parsed message is attached so callers can see what was read
                        // before the error.
                        invalid.unfinished = this;
                        throw invalid;
                    } catch (IOException e) {
                        InvalidMessageException invalid = new InvalidMessageException(e.getMessage());
                        invalid.unfinished = this;
                        throw invalid;
                    }
                } catch (Throwable e) {
                    // On failure the items list is still frozen and unknown fields still captured,
                    // so the attached partial message stays consistent before rethrowing.
                    if ((mutableFlags & 2) == 2) {
                        this.items_ = Collections.unmodifiableList(this.items_);
                    }
                    try {
                        // Flush errors are ignored; unknownFields is assigned in finally so the
                        // final field is set on every path.
                        coded.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = output.toByteSeq();
                    }
                    freezeExtensions();
                    throw e;
                }
            }
            if ((mutableFlags & 2) == 2) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            try {
                coded.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = output.toByteSeq();
            }
            freezeExtensions();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Used for the default instance; starts with no unknown fields.
     */
    public ItemListMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteSeq.EMPTY;
    }

    public ItemListMessage(ItemListBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // Cache: 1 initialized, 0 not, -1 not yet computed.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        for (int i = 0; i < this.items_.size(); i++) {
            if (!((ItemMessage) this.items_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int fieldsSize;
        // -1 means not yet computed; the result is cached, so the message must not change after
        // the first call.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = CodedOutput.int32Size(1, this.version_) + 0;
        } else {
            fieldsSize = 0;
        }
        for (int i = 0; i < this.items_.size(); i++) {
            fieldsSize += CodedOutput.messageSize(2, (ProtoMessage) this.items_.get(i));
        }
        int withExtensions = extensionsSize() + fieldsSize;
        int size = this.unknownFields.size() + withExtensions;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final BaseExpression newBuilderForType() {
        ItemListBuilder builder = new ItemListBuilder();
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final BaseExpression toBuilder() {
        ItemListBuilder builder = new ItemListBuilder();
        builder.items = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Computes and memoizes sizes before any bytes are written.
        getSerializedSize();
        ExtensionOutput extensionOutput = new ExtensionOutput(this);
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.version_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, (ProtoMessage) this.items_.get(i));
        }
        // Extension fields up to number 200 go after the declared fields; unknown bytes are
        // written last.
        extensionOutput.writeUpTo(200, output);
        output.writeRaw(this.unknownFields);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
