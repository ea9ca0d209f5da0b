package unnamed

/** The dialog from which the user switches the local subscription (SubscriptionEnabler kind 1). */
class DialogModel
