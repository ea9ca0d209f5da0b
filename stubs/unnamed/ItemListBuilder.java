package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the generated builder of ItemListMessage: version (field 1) and items (field 2). */
public final class ItemListBuilder extends AbstractBuilder {
    public int bitField;
    public int version;
    public List items = Collections.emptyList();

    public ItemListBuilder mergeFrom(ItemListMessage message) {
        if (message == ItemListMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if ((message.bitField0 & 1) == 1) {
            bitField |= 1;
            version = message.version_;
        }
        if (!message.items_.isEmpty()) {
            List merged = new ArrayList<Object>(items);
            merged.addAll(message.items_);
            items = merged;
        }
        unknownFields = unknownFields.merge(message.unknownFields);
        return this;
    }

    public ItemListMessage buildPartial() {
        ItemListMessage message = new ItemListMessage(this);
        message.bitField0 = bitField & 1;
        message.version_ = version;
        message.items_ = Collections.unmodifiableList(new ArrayList<Object>(items));
        return message;
    }

    @Override
    public Pagination build() {
        ItemListMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw new BuildException();
        }
        return message;
    }

    @Override
    public BaseExpression mergeFrom(Input input, ExtensionRegistry registry) {
        // If parsing throws, nothing is merged, whereas protobuf's generated builders merge the
        // fields read before the error and then rethrow.
        return mergeFrom(new ItemListMessage(input, registry));
    }

    @Override
    public BaseExpression mergeFrom(Message message) {
        return mergeFrom((ItemListMessage) message);
    }

    @Override
    public Pagination getTypeInfo() {
        return ItemListMessage.DEFAULT_INSTANCE;
    }
}
