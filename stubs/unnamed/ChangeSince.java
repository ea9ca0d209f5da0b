package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the generated protobuf-lite message that MessageBuilder builds: a type in Kotlin's
 * metadata. Fields: 1 priority (flags), 2 items (arguments), 3 enabled (nullable), 4 mode,
 * 5 subMessage (flexible upper bound), 6 limit (class name), 7 offset (type parameter),
 * 8 timeout, 9 size, 10 nested (outer type), 11 index, 12 kind (type alias name), 13 extra
 * (abbreviated type), 14 amount, 15 extras. List entries are ItemMessage; any other field is kept
 * as unknown bytes.
 */
public final class ChangeSince implements Message {
    public static final ChangeSince defaultInstance = new ChangeSince();

    static {
        defaultInstance.subMessage = defaultInstance;
        defaultInstance.nested = defaultInstance;
        defaultInstance.extra = defaultInstance;
    }

    public int bitField;
    public List items;
    public boolean enabled;
    public int mode;
    public ChangeSince subMessage;
    public int timeout;
    public int limit;
    public int offset;
    public int size;
    public int kind;
    public ChangeSince nested;
    public int index;
    public ChangeSince extra;
    public int amount;
    public int priority;
    public List extras;
    public ByteSeq unknownFields;

    private ChangeSince() {
        items = Collections.emptyList();
        extras = Collections.emptyList();
        subMessage = defaultInstance;
        nested = defaultInstance;
        extra = defaultInstance;
        unknownFields = ByteSeq.EMPTY;
    }

    /** The builder sets every other field (MessageBuilder.buildPartial). */
    public ChangeSince(MessageBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    public ChangeSince(Input input, ExtensionRegistry registry) throws ParseException {
        this();
        ByteSeqOutput unknown = new ByteSeqOutput();
        CodedOutput coded = CodedOutput.newInstance(unknown, 1);
        List<Object> newItems = new ArrayList<>();
        List<Object> newExtras = new ArrayList<>();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: done = true; break;
                    case 8: bitField |= 0x1000; priority = input.readInt32(); break;
                    case 18: newItems.add(input.readMessage(ItemMessage.PARSER, registry)); break;
                    case 24: bitField |= 0x1; enabled = input.readBool(); break;
                    case 32: bitField |= 0x2; mode = input.readInt32(); break;
                    case 42: subMessage = readNested(input, registry, 0x4, subMessage); break;
                    case 48: bitField |= 0x10; limit = input.readInt32(); break;
                    case 56: bitField |= 0x20; offset = input.readInt32(); break;
                    case 64: bitField |= 0x8; timeout = input.readInt32(); break;
                    case 72: bitField |= 0x40; size = input.readInt32(); break;
                    case 82: nested = readNested(input, registry, 0x100, nested); break;
                    case 88: bitField |= 0x200; index = input.readInt32(); break;
                    case 96: bitField |= 0x80; kind = input.readInt32(); break;
                    case 106: extra = readNested(input, registry, 0x400, extra); break;
                    case 112: bitField |= 0x800; amount = input.readInt32(); break;
                    case 122: newExtras.add(input.readMessage(ItemMessage.PARSER, registry)); break;
                    // Unlike the generated extendable message, which parses registered extensions,
                    // this skips those fields into the unknown bytes.
                    default: done = !input.skipField(tag, coded);
                }
            }
        } catch (ParseException e) {
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            ParseException invalid = new ParseException(e.getMessage());
            invalid.unfinishedMessage = this;
            throw invalid;
        } finally {
            if (!newItems.isEmpty()) {
                items = Collections.unmodifiableList(newItems);
            }
            if (!newExtras.isEmpty()) {
                extras = Collections.unmodifiableList(newExtras);
            }
            try {
                coded.flush();
            } catch (IOException ignored) {
                // the bytes read so far stay
            }
            unknownFields = unknown.toByteSeq();
        }
    }

    /** Reads a nested type; one already set has the new one merged into it. */
    private ChangeSince readNested(Input input, ExtensionRegistry registry, int bit, ChangeSince current) throws IOException {
        // This reads the length-prefixed body directly, so nesting depth is not counted;
        // protobuf's CodedInputStream.readMessage also enforces a recursion limit.
        int oldLimit = input.stream.pushLimit(input.stream.readRawVarint32());
        ChangeSince read = new ChangeSince(input, registry);
        input.stream.checkLastTagWas(0);
        input.stream.popLimit(oldLimit);
        boolean wasSet = (bitField & bit) == bit;
        bitField |= bit;
        return wasSet ? newBuilder(current).mergeFrom(read).buildPartial() : read;
    }

    public static MessageBuilder newBuilder(ChangeSince prototype) {
        return MessageBuilder.create().mergeFrom(prototype);
    }

    public boolean hasLimit() {
        return (bitField & 0x10) == 0x10;
    }

    /**
     * The answer is worked out again on each call and extensions are not checked; a generated
     * message caches the answer and also requires its extensions to be initialized.
     */
    public boolean isInitialized() {
        for (Object item : items) {
            if (!((ItemMessage) item).isInitialized()) {
                return false;
            }
        }
        for (Object item : extras) {
            if (!((ItemMessage) item).isInitialized()) {
                return false;
            }
        }
        return ((bitField & 0x4) == 0 || subMessage.isInitialized())
                && ((bitField & 0x100) == 0 || nested.isInitialized())
                && ((bitField & 0x400) == 0 || extra.isInitialized());
    }
}
