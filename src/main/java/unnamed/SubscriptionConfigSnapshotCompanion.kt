package unnamed

/** The companion object of SubscriptionConfigSnapshot. */
class SubscriptionConfigSnapshotCompanion
