package unnamed

import li.gkd.app.subscription.RawSubscription.RawAppGroup

/** A rule group as the screen lists it: its app, its switch in the local subscription and its status. */
class BoardItem(
    @JvmField val id: Int,
    @JvmField val appId: String,
    @JvmField val appName: String,
    @JvmField val group: RawAppGroup,
    @JvmField val enabled: Boolean,
    /** Whether the group is in effect, or why not. */
    @JvmField val status: String = "",
)

/** An app as the per-app switches name it. */
class AppItem(@JvmField val id: String)

/** A field of the edit dialog. */
class EditField(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val hint: String,
    @JvmField val multiline: Boolean,
)
