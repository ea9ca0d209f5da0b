package unnamed;

import li.gkd.app.subscription.RawSubscription;

/** The generated serializer of RawSubscription.Position, as SwipeArgSerializer reaches it. */
public final class PositionSerializer extends SerializerAdapter {
    public static final PositionSerializer INSTANCE = new PositionSerializer();

    private PositionSerializer() {
        super(RawSubscription.Position.Companion.serializer());
    }
}
