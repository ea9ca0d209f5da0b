/*
 * Turns a snapshot of subscription configuration into a filtered rule result. invokeSuspend passes
 * empty and failed states through unchanged. On success it pairs enabled subscription items with
 * their subscriptions and indexes the app, group and category configs by key. It then walks each
 * subscription's global groups and app rules, applying any per-app timing override. From this it
 * builds per-app entries, the enabled groups and the set of active apps, plus a per-app count of
 * global groups that act on it. enabledOn settles whether one global group applies to one app, and
 * supplies those counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import li.gkd.app.subscription.RawSubscription;
import li.gkd.app.subscription.RawSubscription.IntegerMatcher;
import li.gkd.app.subscription.RawSubscription.RawApp;
import li.gkd.app.subscription.RawSubscription.RawAppGroup;
import li.gkd.app.subscription.RawSubscription.RawCategory;
import li.gkd.app.subscription.RawSubscription.RawGlobalApp;
import li.gkd.app.subscription.RawSubscription.RawGlobalGroup;
import li.gkd.app.subscription.RawSubscription.RawRule;
import li.gkd.app.subscription.RawSubscription.StringMatcher;
import li.gkd.db.SubsAppConfigEntity;
import li.gkd.db.SubsAppGroupConfigEntity;
import li.gkd.db.SubsCategoryConfig;
import li.gkd.db.SubsGlobalGroupConfigEntity;
import li.gkd.db.SubsItemEntity;

public final class ScopeResolver extends KindedNode {
    /**
     * The state, context and input fields are read at the start of invokeSuspend, so they must be
     * set before it runs.
     */
    public ResultState state;
    public ScopeInfo context;
    public SubscriptionConfigSnapshot input;

    public ScopeResolver(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultState state = this.state;
        ScopeInfo context = this.context;
        SubscriptionConfigSnapshot input = this.input;
        CollectionsUtil.throwOnFailure(result);
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        // The empty state goes back out as the same singleton, with nothing else computed.
        if (Intrinsics.areEqual(state, emptyResult)) {
            return emptyResult;
        }
        // A failure is rewrapped as a new FailedResult carrying the same exception.
        if (state instanceof FailedResult) {
            Throwable exception = ((FailedResult) state).exception;
            return new FailedResult(exception);
        }
        if (state instanceof AccessibilityServiceType) {
            Iterable subsItems = input.subsItems;
            // The subscriptions map is keyed by subscription item id; it is looked up with item.id
            // below.
            Map subscriptions = ((RuleSetsHolder) ((AccessibilityServiceType) state).value).map;

            // Pair each enabled subscription item with its enabled subscription
            ArrayList slots = new ArrayList<>();
            // An item is dropped when its id has no subscription, when the item is disabled, or
            // when the subscription reports itself disabled; the order of subsItems is kept.
            for (SubsItemEntity item : (Iterable<SubsItemEntity>) subsItems) {
                RawSubscription group = (RawSubscription) subscriptions.get(item.id);
                SlotMatch slot = null;
                if (group != null && item.enable && group.isEnabled()) {
                    slot = new SlotMatch(item, group);
                }
                if (slot != null) {
                    slots.add(slot);
                }
            }

            Map components = context.components;
            Iterable appConfigs = input.appConfigs;
            // App-group and global-group configs are merged into one list here and split again by
            // runtime type below.
            ArrayList groupConfigs = new ArrayList(ListUtils3.plus(input.appGroupConfigs, input.globalGroupConfigs));
            Iterable categoryConfigs = input.categoryConfigs;
            String scopeName = context.name;
            EmptyList emptyList = EmptyList.INSTANCE;

            // Each index map is sized by mapCapacity on the element count, and never below 16; a
            // non-Collection iterable is counted as 10.
            int appCapacity = MathUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(appConfigs, 10));
            LinkedHashMap appConfigMap = new LinkedHashMap<>(appCapacity < 16 ? 16 : appCapacity);
            for (Object element : appConfigs) {
                SubsAppConfigEntity config = (SubsAppConfigEntity) element;
                // Configs sharing the same (subsId, appId) key overwrite one another, so the last
                // one in input order wins.
                appConfigMap.put(new ComponentKey(config.subsId, config.appId), element);
            }

            ArrayList globalConfigs = new ArrayList<>();
            for (Object element : groupConfigs) {
                if (element instanceof SubsGlobalGroupConfigEntity) {
                    globalConfigs.add(element);
                }
            }
            int globalCapacity = MathUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(globalConfigs, 10));
            LinkedHashMap globalConfigMap = new LinkedHashMap<>(globalCapacity < 16 ? 16 : globalCapacity);
            for (Object element : globalConfigs) {
                SubsGlobalGroupConfigEntity config = (SubsGlobalGroupConfigEntity) element;
                globalConfigMap.put(new ComponentKey(config.subsId, config.groupKey), element);
            }

            ArrayList appGroupConfigs = new ArrayList<>();
            for (Object element : groupConfigs) {
                if (element instanceof SubsAppGroupConfigEntity) {
                    appGroupConfigs.add(element);
                }
            }
            int appGroupCapacity = MathUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(appGroupConfigs, 10));
            LinkedHashMap appGroupConfigMap = new LinkedHashMap<>(appGroupCapacity < 16 ? 16 : appGroupCapacity);
            for (Object element : appGroupConfigs) {
                SubsAppGroupConfigEntity config = (SubsAppGroupConfigEntity) element;
                // App-group configs need a three-part key (subscription, app, group key), because
                // a group key is only unique within one app.
                appGroupConfigMap.put(new TripleKey(config.subsId, config.appId, config.groupKey), element);
            }

            int categoryCapacity = MathUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(categoryConfigs, 10));
            LinkedHashMap categoryConfigMap = new LinkedHashMap<>(categoryCapacity < 16 ? 16 : categoryCapacity);
            for (Object element : categoryConfigs) {
                SubsCategoryConfig config = (SubsCategoryConfig) element;
                categoryConfigMap.put(new ComponentKey(config.subsId, config.categoryKey), element);
            }

            // activeAppIds keeps first-insertion order. The two HashMaps build up lists per app id
            // across every subscription, in slot order.
            LinkedHashSet activeAppIds = new LinkedHashSet<>();
            HashMap enabledGroupsByApp = new HashMap<>();
            HashMap entriesByApp = new HashMap<>();
            ArrayList globalEntries = new ArrayList<>();
            for (SlotMatch match : (ArrayList<SlotMatch>) slots) {
                SubsItemEntity slot = match.slot;
                RawSubscription group = match.group;

                ArrayList matchedItems = new ArrayList<>();
                for (Object element : group.globalGroups) {
                    RawGlobalGroup item = (RawGlobalGroup) element;
                    // Global groups are matched against their own config only, with no category,
                    // so category settings never affect them here.
                    if (RuleMatcher.matches(item, (GroupConfig) globalConfigMap.get(new ComponentKey(slot.id, item.key)), null, null)) {
                        matchedItems.add(element);
                    }
                }
                for (RawGlobalGroup item : (ArrayList<RawGlobalGroup>) matchedItems) {
                    // The config is looked up again for each kept group and may be null when the
                    // user never configured it.
                    GroupConfig config = (GroupConfig) globalConfigMap.get(new ComponentKey(slot.id, item.key));
                    globalEntries.add(new GlobalFilterEntry(item, group, slot, config));
                }

                // Rules of apps that have items and are enabled by config, or known when unconfigured
                ArrayList enabledRules = new ArrayList<>();
                for (Object element : group.apps) {
                    RawApp rule = (RawApp) element;
                    Collection ruleItems = rule.groups;
                    // An app with no groups is skipped outright, whatever its config says.
                    if (!ruleItems.isEmpty()) {
                        SubsAppConfigEntity config = (SubsAppConfigEntity) appConfigMap.get(new ComponentKey(slot.id, rule.id));
                        // With a config, its enable flag decides; with no config, the app is kept
                        // only if its id is a key in components.
                        if (config != null ? config.enable : components.containsKey(rule.id)) {
                            enabledRules.add(element);
                        }
                    }
                }

                for (RawApp rule : (ArrayList<RawApp>) enabledRules) {
                    String appId = rule.id;
                    // An override keyed by app id rewrites the timing of every group and every
                    // rule of that app.
                    AppOverride override = OverrideRegistry.overrides.get(appId);
                    Iterable items = rule.groups;
                    if (override != null) {
                        ArrayList overridden = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (Object itemElement : items) {
                            RawAppGroup item = (RawAppGroup) itemElement;
                            Integer maxCount = override.maxCount;
                            Long delay = override.delay;
                            Long timeout = override.timeout;
                            // A timeout of -1 clears the value
                            Long itemTimeout;
                            // A null timeout keeps the existing matchTime, -1 becomes null, and
                            // any other value replaces it; for example, a timeout of 5000 sets
                            // both the group and its rules to 5000.
                            if (timeout == null) {
                                itemTimeout = item.matchTime;
                            } else {
                                itemTimeout = timeout.longValue() == -1L ? null : timeout;
                            }
                            // Delay and maximum count have no clearing value: null keeps the
                            // item's own value, anything else replaces it.
                            Long itemDelay = delay == null ? item.actionDelay : delay;
                            Integer itemMaxCount = maxCount == null ? item.actionMaximum : maxCount;
                            Iterable itemRules = item.rules;
                            ArrayList copiedRules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemRules, 10));
                            for (RawRule ruleModel : (Iterable<RawRule>) itemRules) {
                                Long ruleTimeout = timeout == null ? ruleModel.matchTime : timeout.longValue() == -1L ? null : timeout;
                                copiedRules.add(ruleModel.withTiming(delay == null ? ruleModel.actionDelay : delay,
                                        maxCount == null ? ruleModel.actionMaximum : maxCount, ruleTimeout));
                            }
                            overridden.add(item.withTiming(itemDelay, itemMaxCount, itemTimeout, copiedRules));
                        }
                        // From here on, the overridden groups stand in for the subscription's
                        // groups for this app.
                        items = overridden;
                    }

                    ArrayList enabledItems = new ArrayList<>();
                    ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object itemElement : items) {
                        RawAppGroup item = (RawAppGroup) itemElement;
                        SubsAppGroupConfigEntity config = (SubsAppGroupConfigEntity) appGroupConfigMap.get(new TripleKey(slot.id, appId, item.key));
                        RawCategory category = group.getCategory(item.categoryKey);
                        SubsCategoryConfig categoryConfig;
                        if (category != null) {
                            // The category config is looked up only when the group's category key
                            // resolves to a category; otherwise both are null.
                            categoryConfig = (SubsCategoryConfig) categoryConfigMap.get(new ComponentKey(slot.id, category.key));
                        } else {
                            categoryConfig = null;
                        }
                        // An entry is enabled only when the matcher accepts it with all its
                        // configs and the group reports itself valid. Disabled entries are still
                        // recorded below.
                        boolean enabled = RuleMatcher.matches(item, config, category, categoryConfig) && item.isValid();
                        entries.add(new FilterEntry(item, group, slot, config, rule, enabled));
                    }

                    List previousEntries = (List) entriesByApp.get(appId);
                    if (previousEntries == null) {
                        previousEntries = emptyList;
                    }
                    // Entries from later subscriptions are appended after earlier ones for the
                    // same app rather than replacing them.
                    entriesByApp.put(appId, ListUtils3.plus(previousEntries, entries));

                    ArrayList enabledEntries = new ArrayList<>();
                    for (Object entryElement : entries) {
                        if (((FilterEntry) entryElement).enabled) {
                            enabledEntries.add(entryElement);
                        }
                    }
                    for (FilterEntry entry : (ArrayList<FilterEntry>) enabledEntries) {
                        RawAppGroup item = entry.item;
                        enabledItems.add(item);
                        List itemRules = item.rules;
                        // A group with an empty rule list is counted as enabled but cannot make
                        // the app active.
                        if (itemRules != null && itemRules.isEmpty()) {
                            continue;
                        }
                        // The app is active when any rule fits the installed version
                        for (RawRule ruleModel : (List<RawRule>) itemRules) {
                            // When the app is not in components, the version checks are skipped
                            // and the first rule marks the app active.
                            AppInfo component = (AppInfo) components.get(appId);
                            if (component != null) {
                                IntegerMatcher codeMatcher = ruleModel.versionCode;
                                // A matcher on the rule takes precedence over the group's own; a
                                // group matcher applies only when the rule has none.
                                if (codeMatcher == null) {
                                    codeMatcher = item.versionCode;
                                }
                                if (codeMatcher != null && !codeMatcher.matches(component.versionCode)) {
                                    continue;
                                }
                                StringMatcher nameMatcher = ruleModel.versionName;
                                if (nameMatcher == null) {
                                    nameMatcher = item.versionName;
                                }
                                if (nameMatcher != null && !nameMatcher.matches(component.versionName)) {
                                    continue;
                                }
                            }
                            activeAppIds.add(appId);
                            // One fitting rule is enough, so the loop stops at the first.
                            break;
                        }
                    }
                    // Only apps with at least one enabled group get an entry in
                    // enabledGroupsByApp.
                    if (!enabledItems.isEmpty()) {
                        List previousItems = (List) enabledGroupsByApp.get(appId);
                        if (previousItems == null) {
                            previousItems = emptyList;
                        }
                        enabledGroupsByApp.put(appId, ListUtils3.plus(previousItems, enabledItems));
                    }
                }
            }

            ArrayList enabledComponents = new ArrayList<>();
            for (Object element : (Iterable) components.values()) {
                if (((AppInfo) element).enabled) {
                    enabledComponents.add(element);
                }
            }
            // The ids of enabled components are collected once and passed to every enabledOn call
            // below.
            HashSet enabledIds = new HashSet<>();
            for (AppInfo component : (ArrayList<AppInfo>) enabledComponents) {
                enabledIds.add(component.id);
            }

            // Number of enabled global groups per app
            Map counts;
            // With no global entries the counts map stays empty, so no app gets a count at all.
            if (globalEntries.isEmpty()) {
                counts = EmptyMap.INSTANCE;
            } else {
                // With global entries present, every component gets a count, including 0.
                counts = new LinkedHashMap<>(MathUtils.mapCapacity(components.size()));
                for (Object entryObject : (Iterable) components.entrySet()) {
                    Map.Entry mapEntry = (Map.Entry) entryObject;
                    Object key = mapEntry.getKey();
                    String appId = (String) mapEntry.getKey();
                    AppInfo component = (AppInfo) mapEntry.getValue();
                    int count = 0;
                    for (GlobalFilterEntry entry : (ArrayList<GlobalFilterEntry>) globalEntries) {
                        Boolean enabled = enabledOn(entry, appId, component, scopeName, enabledIds);
                        // Only an explicit TRUE is counted; null (group not covering the app) and
                        // false are not. An increment that wraps below zero raises the overflow
                        // error.
                        if (Intrinsics.areEqual(enabled, Boolean.TRUE) && ++count < 0) {
                            CollectionsUtil.throwCountOverflow();
                            throw null;
                        }
                    }
                    counts.put(key, count);
                }
            }

            RuleFilterResult filterResult = new RuleFilterResult(globalEntries, counts, enabledGroupsByApp, entriesByApp, activeAppIds);
            // context.components is handed on a second time alongside the filter result.
            PartialResult partialResult = new PartialResult(filterResult, context.components);
            return new AccessibilityServiceType(partialResult);
        }
        // Any state other than empty, failed or success is treated as unreachable.
        Logger.logUnreachable();
        return null;
    }

    /**
     * Whether the global group of [entry] acts on the app [appId] ([component] installed): null when
     * its apps list doesn't take the app in, else as its exclusions and disable reasons say. The
     * rules page counts these, and the accessibility service acts on the groups that give true.
     */
    public static Boolean enabledOn(GlobalFilterEntry entry, String appId, AppInfo component, String scopeName, Set enabledIds) {
        EmptyList emptyList = EmptyList.INSTANCE;
        RawSubscription group = entry.group;
        AppExclusion exclusion = entry.exclusion.getValue();
        RawGlobalGroup item = entry.item;
        Boolean enable = entry.enable;
        List filters = item.appFilters;
        List apps = item.apps;
        // An empty filter list becomes a single null filter, so the loop still runs once and
        // resolveApp is asked with no filter.
        if (filters.isEmpty()) {
            filters = CollectionsUtil.listOf((Object) null);
        }
        boolean matched = false;
        for (Object filter : filters) {
            RawGlobalApp app = RuleStatusUtils.resolveApp(item, filter, appId);
            if (app != null) {
                Intrinsics.areEqual(app.enable, Boolean.FALSE);
            }
            // The group covers the app at the first filter whose resolved app is null or matches
            // the installed component.
            if (app == null || RuleStatusUtils.matchesApp(app, component)) {
                matched = true;
                break;
            }
        }

        List reasons;
        if (matched) {
            ListBuilder builder = CollectionsUtil.createListBuilder();
            List appList = apps == null ? emptyList : apps;
            RawGlobalApp lastApp = null;
            // The list is scanned from the end, so when an app id appears more than once, the last
            // entry decides.
            ListIterator iterator = appList.listIterator(appList.size());
            while (iterator.hasPrevious()) {
                RawGlobalApp candidate = (RawGlobalApp) iterator.previous();
                if (Intrinsics.areEqual(candidate.id, appId)) {
                    lastApp = candidate;
                    break;
                }
            }
            if (lastApp != null && Intrinsics.areEqual(lastApp.enable, Boolean.FALSE)) {
                builder.add(DisableReason.SubscriptionApp);
            }
            // appIdsByGroupKey is a lazy map; if an app id is listed under this group's key, the
            // app has a same-named app group that takes precedence.
            Set sameNameIds = (Set) ((Map) group.appIdsByGroupKey.getValue()).get(item.key);
            if (sameNameIds == null) {
                sameNameIds = EmptySet.INSTANCE;
            }
            if (sameNameIds.contains(appId)) {
                builder.add(DisableReason.SameNameAppGroup);
            }
            // getDisableReason is consulted only when neither earlier reason applies; listed tells
            // it whether the app appears anywhere in the group's apps list.
            if (builder.isEmpty()) {
                boolean listed = false;
                for (Object app : appList) {
                    if (Intrinsics.areEqual(((RawGlobalApp) app).id, appId)) {
                        listed = true;
                        break;
                    }
                }
                DisableReason reason = RuleStatusUtils.getDisableReason(item, appId, scopeName, enabledIds, enable, listed);
                if (reason != null) {
                    builder.add(reason);
                }
            }
            reasons = CollectionsUtil.build(builder);
        } else {
            reasons = emptyList;
        }

        Boolean enabled;
        if (!matched) {
            enabled = null;
        } else {
            Boolean excluded = exclusion.excludedApps.get(appId);
            // An explicit exclusion entry overrides the reasons: true gives false and false gives
            // true, even when reasons exist. Without one, the group is enabled exactly when the
            // reasons list is empty.
            enabled = excluded != null ? !excluded.booleanValue() : reasons.isEmpty();
        }
        return enabled;
    }
}
