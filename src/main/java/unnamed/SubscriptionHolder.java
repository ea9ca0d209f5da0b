/*
 * Owns the current RawSubscription for one subscription id and replaces it wholesale as its apps
 * change, refusing any replacement that carries a different id. upsertRule adds or swaps an app by
 * name and installs a new subscription only when the app list actually changes. The two static
 * helpers check incoming app groups and named rules against existing ones before they are merged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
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
        long j = group.id;
        long j2 = this.subscriptionId;
        // The id is captured at construction and never changes; a mismatch throws RuleException
        // carrying both ids.
        if (j != j2) {
            throw new RuleException(RuleErrorCode.SubscriptionIdImmutable, CollectionsUtil.format(new String[]{String.valueOf(j2), String.valueOf(j)}));
        }
        this.subscription = group;
    }

    public final void upsertRule(RawApp rule) {
        String name = rule.name;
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
        // No app with this name exists, so append it to the end and install the new list.
        if (existing == null) {
            RawSubscription subscription = this.subscription;
            replaceSubscription(subscription.withApps(ListUtils3.plus(subscription.apps, rule)));
            return;
        }
        name.getClass();
        List rules2 = this.subscription.apps;
        Iterator it2 = rules2.iterator();
        int i = 0;
        while (true) {
            if (!it2.hasNext()) {
                i = -1;
                break;
            }
            if (KotlinIntrinsics.areEqual(((RawApp) it2.next()).name, name)) {
                break;
            }
            i++;
        }
        List rules = null;
        if (i >= 0) {
            Object obj = rules2.get(i);
            ((RawApp) obj).getClass();
            // An equal app at that index leaves the original list in place, which the identity
            // check below uses to skip replaceSubscription; otherwise a copy with that slot
            // replaced is used.
            if (rule.equals(obj)) {
                rules = rules2;
            } else {
                ArrayList replaced = new ArrayList(rules2);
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
     * Returns the new groups in order, giving each one whose key collides with an existing key or
     * an earlier new key the current largest key plus one. Example: with existing keys 1 and 3,
     * new keys 3 and 3 become 4 and 5.
     */
    public static ArrayList reassignDuplicateIds(List list, List list2) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(Integer.valueOf(((RawAppGroup) it.next()).key));
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            RawAppGroup filterModel = (RawAppGroup) it2.next();
            if (!linkedHashSet.add(Integer.valueOf(filterModel.key))) {
                // Find the largest id already in use
                Iterator it3 = linkedHashSet.iterator();
                Comparable maxId;
                if (!it3.hasNext()) {
                    maxId = null;
                } else {
                    maxId = (Comparable) it3.next();
                    while (it3.hasNext()) {
                        Comparable candidate = (Comparable) it3.next();
                        if (maxId.compareTo(candidate) < 0) {
                            maxId = candidate;
                        }
                    }
                }
                if (maxId == null) {
                    Logger.fail("Required value was null.");
                    return null;
                }
                // If the largest key is Integer.MAX_VALUE, this sum wraps to Integer.MIN_VALUE.
                int intValue = ((Number) maxId).intValue() + 1;
                linkedHashSet.add(Integer.valueOf(intValue));
                filterModel = filterModel.withKey(intValue);
            }
            arrayList.add(filterModel);
        }
        return arrayList;
    }

    /**
     * Seeds the set with the existing names, then throws RuleException on the first new name
     * already seen, whether among existing rules or earlier new ones; nothing is changed on
     * success.
     */
    public static void checkRuleNamesUnique(List list, List list2) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(((NamedRule) it.next()).getName());
        }
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            NamedRule namedRule = (NamedRule) it2.next();
            if (!linkedHashSet.add(namedRule.getName())) {
                throw new RuleException(RuleErrorCode.RuleNameDuplicate, CollectionsUtil.quote(namedRule.getName()));
            }
        }
    }
}
