/*
 * An immutable snapshot of five config lists: subscription items and app, category, app-group and
 * global-group configs. lazySerializers holds five entries built on demand from CodecConfig tags
 * 16 to 20. The bit-mask constructor puts EmptyItems.INSTANCE in every absent list, while the
 * direct constructor stores the lists as given. equals, hashCode and toString all cover the five
 * lists in the same field order.
 */
package unnamed;

import java.util.List;

public final class SubscriptionConfigSnapshot {
    //fields
    public static final LazyValue[] lazySerializers = new LazyValue[] {
            MathUtils2.lazy(LazyMode.PUBLICATION, new CodecConfig((byte) 16)),
            MathUtils2.lazy(LazyMode.PUBLICATION, new CodecConfig((byte) 17)),
            MathUtils2.lazy(LazyMode.PUBLICATION, new CodecConfig((byte) 18)),
            MathUtils2.lazy(LazyMode.PUBLICATION, new CodecConfig((byte) 19)),
            MathUtils2.lazy(LazyMode.PUBLICATION, new CodecConfig((byte) 20))
            };
    public static final SubscriptionConfigSnapshotCompanion Companion = new SubscriptionConfigSnapshotCompanion();

    public final List subsItems;
    public final List appConfigs;
    public final List categoryConfigs;
    public final List appGroupConfigs;
    public final List globalGroupConfigs;

    // constructor used by deserialization; each bit of n marks a present field, missing ones default to an empty list
    public SubscriptionConfigSnapshot(final int n,
                                         final List subsItems,
                                         final List appConfigs,
                                         final List categoryConfigs,
                                         final List appGroupConfigs,
                                         final List globalGroupConfigs) {
        // The bits map in field order: 0x1 subsItems, 0x2 appConfigs, 0x4 categoryConfigs, 0x8
        // appGroupConfigs, 0x10 globalGroupConfigs. For example, n = 0x5 keeps subsItems and
        // categoryConfigs and empties the other three; bits above 0x10 are ignored.
        if ((n & 0x1) == 0x0) {
            this.subsItems = EmptyItems.INSTANCE;
        } else {
            this.subsItems = subsItems;
        }
        if ((n & 0x2) == 0x0) {
            this.appConfigs = EmptyItems.INSTANCE;
        } else {
            this.appConfigs = appConfigs;
        }
        if ((n & 0x4) == 0x0) {
            this.categoryConfigs = EmptyItems.INSTANCE;
        } else {
            this.categoryConfigs = categoryConfigs;
        }
        if ((n & 0x8) == 0x0) {
            this.appGroupConfigs = EmptyItems.INSTANCE;
        } else {
            this.appGroupConfigs = appGroupConfigs;
        }
        if ((n & 0x10) == 0x0) {
            this.globalGroupConfigs = EmptyItems.INSTANCE;
        } else {
            this.globalGroupConfigs = globalGroupConfigs;
        }
    }

    /**
     * No empty default is applied here; subsItems and globalGroupConfigs must be non-null, since
     * hashCode calls hashCode on them directly.
     */
    public SubscriptionConfigSnapshot(final List subsItems, final List appConfigs, final List categoryConfigs, final List appGroupConfigs, final List globalGroupConfigs) {
        super();
        this.subsItems = subsItems;
        this.appConfigs = appConfigs;
        this.categoryConfigs = categoryConfigs;
        this.appGroupConfigs = appGroupConfigs;
        this.globalGroupConfigs = globalGroupConfigs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionConfigSnapshot)) {
            return false;
        }
        SubscriptionConfigSnapshot subscriptionConfigSnapshot = (SubscriptionConfigSnapshot) o;
        // The lists are compared in field order, and the first mismatch returns false.
        if (!SharedUtils.valuesEqual((Object)this.subsItems, (Object)subscriptionConfigSnapshot.subsItems)) {
            return false;
        }
        if (!SharedUtils.valuesEqual((Object)this.appConfigs, (Object)subscriptionConfigSnapshot.appConfigs)) {
            return false;
        }
        if (!SharedUtils.valuesEqual((Object)this.categoryConfigs, (Object)subscriptionConfigSnapshot.categoryConfigs)) {
            return false;
        }
        if (!SharedUtils.valuesEqual((Object)this.appGroupConfigs, (Object)subscriptionConfigSnapshot.appGroupConfigs)) {
            return false;
        }
        if (!SharedUtils.valuesEqual((Object)this.globalGroupConfigs, (Object)subscriptionConfigSnapshot.globalGroupConfigs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from subsItems' hash times 31 and folds the middle three lists through
        // HashHelper.combineHash with factor 31. The last list's hash is added without a
        // multiplier.
        var hash = this.subsItems.hashCode() * 31;
        hash = HashHelper.combineHash(this.appConfigs, hash, 31);
        hash = HashHelper.combineHash(this.categoryConfigs, hash, 31);
        hash = HashHelper.combineHash(this.appGroupConfigs, hash, 31);
        hash = hash + this.globalGroupConfigs.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Prints every list in field order inside a single parenthesised line.
        return "SubscriptionConfigSnapshot(subsItems=" + this.subsItems + ", appConfigs=" + this.appConfigs + ", categoryConfigs=" + this.categoryConfigs + ", appGroupConfigs=" + this.appGroupConfigs + ", globalGroupConfigs=" + this.globalGroupConfigs + ')';
    }
}
