package unnamed;

import li.gkd.app.subscription.RawSubscription;

/** The generated serializer of RawSubscription.StringMatcher, as RawGlobalAppSerializer reaches it. */
public final class StringMatcherSerializer extends SerializerAdapter {
    public static final StringMatcherSerializer INSTANCE = new StringMatcherSerializer();

    private StringMatcherSerializer() {
        super(RawSubscription.StringMatcher.Companion.serializer());
    }
}
