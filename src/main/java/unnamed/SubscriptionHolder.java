/*
 * Holds one RawSubscription under an id fixed at construction and applies each edit by swapping in
 * a new subscription through replaceSubscription, which rejects any other id. upsertRule appends
 * an app whose name is new, or else replaces the first app with that name, and skips the swap when
 * nothing changed. The static helpers check incoming groups or rules against existing ones: one
 * renumbers clashing keys, the other throws on a repeated name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;
import li.gkd.app.subscription.RawSubscription;
import li.gkd.app.subscription.RawSubscription.RawApp;
import li.gkd.app.subscription.RawSubscription.RawAppGroup;

public final class SubscriptionHolder {
    public final long subscriptionId;
    public RawSubscription subscription;

    public SubscriptionHolder(RawSubscription group) {
        this.subscriptionId = group.id;
        this.subscription = group;
    }

    public final void replaceSubscription(RawSubscription group) {
        long newId = group.id;
        long heldId = this.subscriptionId;
        // Throws SubscriptionIdImmutable with both ids as strings, e.g. holding 3 and given 4
        // gives "3", "4"; the held subscription stays as it was.
        if (newId != heldId) {
            throw new RuleException(RuleErrorCode.SubscriptionIdImmutable, CollectionsUtil.format(new String[]{String.valueOf(heldId), String.valueOf(newId)}));
        }
        this.subscription = group;
    }

    public final void upsertRule(RawApp rule) {
        String name = rule.name;
        // First pass looks for an app whose name equals rule.name, compared through areEqual so
        // that two null names match.
        Iterator it = this.subscription.apps.iterator();
        Object existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            existing = it.next();
            if (KotlinIntrinsics.areEqual(((RawApp) existing).name, name)) {
                break;
            }
        }
        if (existing == null) {
            RawSubscription subscription = this.subscription;
            // No app has this name, so the rule is appended to the end of the app list.
            replaceSubscription(subscription.withApps(ListUtils3.plus(subscription.apps, rule)));
            return;
        }
        // Reaching here means a matching app was found; getClass() throws NullPointerException if
        // that shared name is null.
        name.getClass();
        List apps = this.subscription.apps;
        Iterator appIterator = apps.iterator();
        int i = 0;
        // Second pass finds the index of the same first match, so i is at least 0 here and only
        // the first of several same-named apps is replaced.
        while (true) {
            if (!appIterator.hasNext()) {
                i = -1;
                break;
            }
            if (KotlinIntrinsics.areEqual(((RawApp) appIterator.next()).name, name)) {
                break;
            }
            i++;
        }
        List rules = null;
        if (i >= 0) {
            Object obj = apps.get(i);
            ((RawApp) obj).getClass();
            // An equal rule keeps the original list, and the identity check below then skips
            // replaceSubscription; otherwise a copy with slot i replaced is built and the old list
            // is left untouched.
            if (rule.equals(obj)) {
                rules = apps;
            } else {
                ArrayList replaced = new ArrayList(apps);
                replaced.set(i, rule);
                rules = replaced;
            }
        }
        if (rules != null) {
            RawSubscription subscription = this.subscription;
            if (rules != subscription.apps) {
                replaceSubscription(subscription.withApps(rules));
            }
        }
    }

    /**
     * Returns incoming with each id already used in existing or earlier in incoming replaced by
     * the largest used id plus 1; e.g. used {1, 5} and incoming ids 5, 5 give 6, 7.
     */
    public static ArrayList reassignDuplicateIds(List existing, List incoming) {
        LinkedHashSet usedIds = new LinkedHashSet();
        Iterator existingIterator = existing.iterator();
        while (existingIterator.hasNext()) {
            usedIds.add(Integer.valueOf(((RawAppGroup) existingIterator.next()).key));
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(incoming, 10));
        Iterator incomingIterator = incoming.iterator();
        while (incomingIterator.hasNext()) {
            RawAppGroup group = (RawAppGroup) incomingIterator.next();
            // add returns false when the key is already used by an existing group or an earlier
            // incoming one; a key that is not yet used passes through unchanged and is recorded.
            if (!usedIds.add(Integer.valueOf(group.key))) {
                // Find the largest id already in use
                Iterator usedIterator = usedIds.iterator();
                Comparable maxId;
                if (!usedIterator.hasNext()) {
                    maxId = null;
                } else {
                    maxId = (Comparable) usedIterator.next();
                    while (usedIterator.hasNext()) {
                        Comparable candidate = (Comparable) usedIterator.next();
                        if (maxId.compareTo(candidate) < 0) {
                            maxId = candidate;
                        }
                    }
                }
                // The clashing key is already in usedIds, so maxId is not null whenever this
                // branch runs.
                if (maxId == null) {
                    Logger.fail("Required value was null.");
                    return null;
                }
                int newId = ((Number) maxId).intValue() + 1;
                // Recording the new id stops later clashes from reusing it.
                usedIds.add(Integer.valueOf(newId));
                group = group.withKey(newId);
            }
            result.add(group);
        }
        return result;
    }

    /**
     * Throws on the first name in incoming that already appears in existing or earlier in
     * incoming; returns normally only when all names are unique.
     */
    public static void checkRuleNamesUnique(List existing, List incoming) {
        LinkedHashSet names = new LinkedHashSet();
        Iterator existingIterator = existing.iterator();
        while (existingIterator.hasNext()) {
            names.add(((NamedRule) existingIterator.next()).getName());
        }
        Iterator incomingIterator = incoming.iterator();
        while (incomingIterator.hasNext()) {
            NamedRule namedRule = (NamedRule) incomingIterator.next();
            // The exception carries the duplicated name in quoted form.
            if (!names.add(namedRule.getName())) {
                throw new RuleException(RuleErrorCode.RuleNameDuplicate, CollectionsUtil.quote(namedRule.getName()));
            }
        }
    }
}
