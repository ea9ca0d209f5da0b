/*
 * Accumulates field values for a ChangeSince message and produces messages from them. Values
 * arrive through mergeFrom, either from a parsed Input stream or from another ChangeSince.
 * buildPartial copies them into a new message, and build adds an isInitialized check on top. A
 * single bitField records which scalar and sub-message fields are set, and whether each of the two
 * lists is a builder-owned mutable copy. buildPartial freezes those lists and clears their
 * ownership bits, so a message it returned is not altered when the builder later appends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder
extends AbstractBuilder {
    /**
     * Bits 0x1 and 0x4000 mark items and extras as builder-owned ArrayLists. Bits 0x2 through
     * 0x2000 mark enabled, mode, subMessage, timeout, limit, offset, size, kind, nested, index,
     * extra, amount and priority as set, in that order.
     */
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

    /**
     * Both lists start as the shared empty list with their ownership bits clear, so the first
     * append copies into a new ArrayList instead of writing to it. The three sub-message fields
     * start at the default instance, which mergeFrom replaces rather than merges into.
     */
    public static MessageBuilder create() {
        MessageBuilder messageBuilder = new MessageBuilder();
        List list = messageBuilder.items = Collections.emptyList();
        ChangeSince changeSince = ChangeSince.defaultInstance;
        messageBuilder.subMessage = changeSince;
        messageBuilder.nested = changeSince;
        messageBuilder.extra = changeSince;
        messageBuilder.extras = list;
        return messageBuilder;
    }

    @Override
    public final Pagination build() {
        // Unlike calling buildPartial alone, this rejects a result whose isInitialized check fails
        // by throwing BuildException.
        ChangeSince changeSince = this.buildPartial();
        if (!changeSince.isInitialized()) {
            throw new BuildException();
        }
        return changeSince;
    }

    @Override
    public final Object clone() {
        // Copying through buildPartial changes this builder too: its lists are frozen and their
        // ownership bits cleared. Later appends on either builder therefore copy before writing.
        MessageBuilder messageBuilder = MessageBuilder.create();
        messageBuilder.mergeFrom(this.buildPartial());
        return messageBuilder;
    }

    @Override
    public final BaseExpression mergeFrom(Input input, ExtensionRegistry extensionRegistry) {
        try {
            ChangeSince unfinished = null;
            ChangeSince parsed;
            try {
                try {
                    parsed = new ChangeSince(input, extensionRegistry);
                } catch (ParseException parseException) {
                    // Remember the partly read message carried by the exception so the handler can
                    // merge it before rethrowing. Any other failure leaves unfinished null, and
                    // nothing is merged.
                    unfinished = (ChangeSince) parseException.unfinishedMessage;
                    throw parseException;
                }
            } catch (Throwable throwable) {
                // Keep whatever was read before the failure.
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw throwable;
            }
            this.mergeFrom(parsed);
            return this;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it, so
            // callers see the parse exception itself.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final BaseExpression mergeFrom(Message message) {
        this.mergeFrom((ChangeSince) message);
        return this;
    }

    /**
     * Copies every field into a new message without an initialization check. The message's
     * bitField holds the builder's presence bits shifted down one place, because the lists take no
     * presence bit there. For example, builder bits 0x2|0x4 (enabled and mode set) become message
     * bits 0x1|0x2, so 6 becomes 3.
     */
    public final ChangeSince buildPartial() {
        ChangeSince changeSince = new ChangeSince(this);
        int fromBits = this.bitField;
        int toBits = 0;
        // Freezing the list and clearing bit 0x1 hands it to the message for good. A later
        // mergeFrom sees the bit clear and copies into a new ArrayList before appending, so the
        // built message's list stays as it was.
        if ((fromBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        changeSince.items = this.items;
        if ((fromBits & 2) == 2) {
            toBits |= 1;
        }
        changeSince.enabled = this.enabled;
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }
        changeSince.mode = this.mode;
        if ((fromBits & 8) == 8) {
            toBits |= 4;
        }
        changeSince.subMessage = this.subMessage;
        if ((fromBits & 16) == 16) {
            toBits |= 8;
        }
        changeSince.timeout = this.timeout;
        if ((fromBits & 32) == 32) {
            toBits |= 16;
        }
        changeSince.limit = this.limit;
        if ((fromBits & 64) == 64) {
            toBits |= 32;
        }
        changeSince.offset = this.offset;
        if ((fromBits & 128) == 128) {
            toBits |= 64;
        }
        changeSince.size = this.size;
        if ((fromBits & 256) == 256) {
            toBits |= 128;
        }
        changeSince.kind = this.kind;
        if ((fromBits & 512) == 512) {
            toBits |= 256;
        }
        changeSince.nested = this.nested;
        if ((fromBits & 1024) == 1024) {
            toBits |= 512;
        }
        changeSince.index = this.index;
        if ((fromBits & 0x800) == 2048) {
            toBits |= 1024;
        }
        changeSince.extra = this.extra;
        if ((fromBits & 0x1000) == 4096) {
            toBits |= 2048;
        }
        changeSince.amount = this.amount;
        if ((fromBits & 0x2000) == 8192) {
            toBits |= 4096;
        }
        changeSince.priority = this.priority;
        // The same hand-off applies to extras, using ownership bit 0x4000.
        if ((fromBits & 0x4000) == 16384) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= 0xFFFFBFFF;
        }
        changeSince.extras = this.extras;
        changeSince.bitField = toBits;
        return changeSince;
    }

    /**
     * Copies each field that the other message marks as present, appends both lists, and merges
     * sub-messages recursively. Merging the default instance returns at once with nothing changed.
     */
    public final MessageBuilder mergeFrom(ChangeSince changeSince) {
        ChangeSince changeSince2 = ChangeSince.defaultInstance;
        if (changeSince == changeSince2) {
            return this;
        }
        // An empty list here simply adopts the other message's list, shared and marked as not
        // owned. A non-empty list is first copied into an owned ArrayList if needed and then
        // extended. A list taken from another message is therefore never written to.
        if (!changeSince.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = changeSince.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList<Object>(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(changeSince.items);
            }
        }
        // Message presence bits sit one place lower than the builder's: message bit 0x1 sets
        // builder bit 0x2, and so on up to 0x1000, which sets 0x2000.
        if ((changeSince.bitField & 1) == 1) {
            boolean bl = changeSince.enabled;
            this.bitField |= 2;
            this.enabled = bl;
        }
        if ((changeSince.bitField & 2) == 2) {
            int n = changeSince.mode;
            this.bitField |= 4;
            this.mode = n;
        }
        if ((changeSince.bitField & 4) == 4) {
            ChangeSince changeSince3 = changeSince.subMessage;
            ChangeSince changeSince4 = this.subMessage;
            // When a non-default sub-message is already present, the two are merged field by field
            // through a temporary builder. Otherwise the incoming one replaces it. The same rule
            // applies to nested and extra below.
            if ((this.bitField & 8) == 8 && changeSince4 != changeSince2) {
                MessageBuilder messageBuilder = ChangeSince.newBuilder(changeSince4);
                messageBuilder.mergeFrom(changeSince3);
                this.subMessage = messageBuilder.buildPartial();
            } else {
                this.subMessage = changeSince3;
            }
            this.bitField |= 8;
        }
        if ((changeSince.bitField & 8) == 8) {
            int n = changeSince.timeout;
            this.bitField |= 0x10;
            this.timeout = n;
        }
        // Presence of limit is read through hasLimit() instead of a direct bit test.
        if (changeSince.hasLimit()) {
            int n = changeSince.limit;
            this.bitField |= 0x20;
            this.limit = n;
        }
        if ((changeSince.bitField & 0x20) == 32) {
            int n = changeSince.offset;
            this.bitField |= 0x40;
            this.offset = n;
        }
        if ((changeSince.bitField & 0x40) == 64) {
            int n = changeSince.size;
            this.bitField |= 0x80;
            this.size = n;
        }
        if ((changeSince.bitField & 0x80) == 128) {
            int n = changeSince.kind;
            this.bitField |= 0x100;
            this.kind = n;
        }
        if ((changeSince.bitField & 0x100) == 256) {
            ChangeSince changeSince5 = changeSince.nested;
            ChangeSince changeSince6 = this.nested;
            if ((this.bitField & 512) == 512 && changeSince6 != changeSince2) {
                MessageBuilder messageBuilder = ChangeSince.newBuilder(changeSince6);
                messageBuilder.mergeFrom(changeSince5);
                this.nested = messageBuilder.buildPartial();
            } else {
                this.nested = changeSince5;
            }
            this.bitField |= 512;
        }
        if ((changeSince.bitField & 0x200) == 512) {
            int n = changeSince.index;
            this.bitField |= 0x400;
            this.index = n;
        }
        if ((changeSince.bitField & 0x400) == 1024) {
            ChangeSince changeSince7 = changeSince.extra;
            ChangeSince changeSince8 = this.extra;
            if ((this.bitField & 0x800) == 2048 && changeSince8 != changeSince2) {
                MessageBuilder messageBuilder = ChangeSince.newBuilder(changeSince8);
                messageBuilder.mergeFrom(changeSince7);
                this.extra = messageBuilder.buildPartial();
            } else {
                this.extra = changeSince7;
            }
            this.bitField |= 0x800;
        }
        if ((changeSince.bitField & 0x800) == 2048) {
            int n = changeSince.amount;
            this.bitField |= 0x1000;
            this.amount = n;
        }
        if ((changeSince.bitField & 0x1000) == 4096) {
            int n = changeSince.priority;
            this.bitField |= 0x2000;
            this.priority = n;
        }
        if (!changeSince.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = changeSince.extras;
                this.bitField &= 0xFFFFBFFF;
            } else {
                if ((this.bitField & 0x4000) != 16384) {
                    this.extras = new ArrayList<Object>(this.extras);
                    this.bitField |= 0x4000;
                }
                this.extras.addAll(changeSince.extras);
            }
        }
        // Extensions and unknown fields from the other message are combined with this builder's
        // own after all declared fields.
        this.mergeExtensions(changeSince);
        this.unknownFields = this.unknownFields.merge(changeSince.unknownFields);
        return this;
    }

    @Override
    public final Pagination getTypeInfo() {
        return ChangeSince.defaultInstance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
