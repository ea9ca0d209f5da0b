package unnamed

/** Stand-in for the action object that a SyncNodeElement hands to its node: what it updates, from where, on which dispatcher and scope. */
class ValueUpdateAction(val source: Any?, val holder: Any?, val dispatcher: Any?, val scope: Any?)
