package unnamed

import li.gkd.app.subscription.RawSubscription.RawApp
import li.gkd.app.subscription.RawSubscription.RawAppGroup

/** A request to keep a learned selector as a rule group of the app [appId]. */
class RequestHolder(@JvmField val appId: String, @JvmField val label: String, @JvmField val selector: String)

/**
 * The steps that DispatchingFunction hands a captured pair to. Kind 11 adds the learned
 * group [second] for the request [first] to the subscription that a SubscriptionHolder holds, under
 * a key the app's groups don't use yet; the app is added when the subscription lacks it. Kind 6
 * gives a child of a typed tree as it is.
 */
class CapturingFunction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : Transformer {
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() != 11) return value
        val request = first as RequestHolder
        val holder = value as SubscriptionHolder
        val apps = holder.subscription.apps
        val app = apps.firstOrNull { it.id == request.appId } ?: RawApp(request.appId)
        @Suppress("UNCHECKED_CAST")
        val learned = SubscriptionHolder.reassignDuplicateIds(app.groups, listOf(second)) as List<RawAppGroup>
        val updated = app.copy(groups = app.groups + learned)
        holder.replaceSubscription(holder.subscription.withApps(if (app in apps) apps.map { if (it === app) updated else it } else apps + updated))
        return Unit
    }
}
