/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a target
 * object and a kind byte, and apply switches on the kind, casts target and argument to the types
 * that branch expects, and runs that branch's logic. Branches cover collection and map toString
 * helpers, layout alignment and insets ruler propagation, resource lookups, package set building,
 * tree and modifier chain traversal, scroll dragging, lazily created helpers, subscription rule
 * creation and cleanup on failure. Every call site must pair a kind with a target of the matching
 * type, or apply fails with ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import li.gkd.app.App;
import li.gkd.app.subscription.RawSubscription;
import li.gkd.app.subscription.RawSubscription.RawApp;
import li.gkd.app.subscription.RawSubscription.RawAppGroup;
import li.gkd.app.subscription.RawSubscription.RawRule;

/** A one-argument function whose behaviour is chosen by {@link #kind} and which works on {@link #target}. */
public final class DispatchingFunction implements Transformer {
    /**
     * Selects the branch in apply; values 0 to 28 have their own case and every other byte falls
     * to the default sharing branch.
     */
    public final byte kind;
    public final Object target;

    public DispatchingFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner argument is not stored; kind is fixed to 27, so apply only releases the lock and
     * ignores the error it receives.
     */
    public DispatchingFunction(LockHandle lock, LockOwner owner) {
        this.kind = (byte) 27;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    /**
     * The locals declared before the switch are shared by several branches: index is the loop
     * counter in kinds 5 and 17, suffix is the first counter used in kind 26, and found records
     * whether an optional value was produced.
     */
    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        int suffix = 2;
        int index = 0;
        MeasureSnapshot snapshot = null;
        Set names = null;
        LazySequence extraChildren = null;
        Object found = null;
        kotlin.Unit unit = UnitValue.INSTANCE;
        boolean fallback = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                BaseCollection thisCollection = (BaseCollection) target;
                // Printing the placeholder for a self-reference stops toString from recursing
                // forever when a collection contains itself.
                return obj == thisCollection ? "(this Collection)" : String.valueOf(obj);
            case 1:
                Registrar thisRef = (Registrar) target;
                TreeElement element = (TreeElement) obj;
                element.getClass();
                thisRef.putElement((String) ListUtils.last(thisRef.tags), element);
                return unit;
            case 2:
                BaseMap thisMap = (BaseMap) target;
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                // For a map whose key "a" maps to the map itself, this yields "a=(this Map)".
                StringBuilder append = new StringBuilder().append(key == thisMap ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return append.append(value == thisMap ? "(this Map)" : String.valueOf(value)).toString();
            case 3:
                AlignmentTracker tracker = (AlignmentTracker) target;
                AlignmentOwner each = (AlignmentOwner) obj;
                // Owners whose placeOrder is Integer.MAX_VALUE are skipped and contribute no
                // lines.
                if (each.placeOrder() != Integer.MAX_VALUE) {
                    if (each.alignment().dirty) {
                        each.layoutChildren();
                    }
                    // Each line value is first recorded in the owner's own inner coordinator, then
                    // re-added at every ancestor below.
                    for (Map.Entry lineEntry : (Set<Map.Entry>) each.alignment().lines.entrySet()) {
                        tracker.addLine((AlignmentLine) lineEntry.getKey(), ((Number) lineEntry.getValue()).intValue(), each.innerCoordinator());
                    }
                    LayoutCoordinator coordinator = each.innerCoordinator().parent;
                    coordinator.getClass();
                    // Walks up the parent chain until it reaches the tracker owner's inner
                    // coordinator, adding each line at its position in every coordinator passed.
                    // The getClass calls act as null checks, so a null parent throws
                    // NullPointerException instead of looping.
                    while (!coordinator.equals(tracker.owner.innerCoordinator())) {
                        for (AlignmentLine line : tracker.linesOf(coordinator).keySet()) {
                            tracker.addLine(line, tracker.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.parent;
                        coordinator.getClass();
                    }
                }
                return unit;
            case 4:
                ContextSum thisPlus = (ContextSum) target;
                ContextChain chain = (ContextChain) obj;
                return chain.plus(thisPlus.element);
            case 5:
                InsetsRulerNode rulerNode = (InsetsRulerNode) target;
                RulerScope scope = (RulerScope) obj;
                HostView view = rulerNode.view;
                // When no insets listener is registered, nothing is marked as used and no rulers
                // are provided.
                if (view.getInsetsListener().listeners.size() > 0) {
                    scope.rulersUsed = true;
                    NodeHandle handle = scope.layoutNode;
                    NodeCoordinates coordinates = handle.coordinates();
                    // The first position and size are captured only while lastPosition still holds
                    // this packed constant.
                    if (PackedLongs.isEqual(scope.lastPosition, 9223372034707292159L)) {
                        scope.lastPosition = OffsetMath.round(coordinates.positionInRoot(0L));
                        scope.lastSize = coordinates.size();
                    }
                    handle.layoutNode().measurePassDelegate.invalidate();
                    long size = coordinates.size();
                    StateMap rulerStates = view.getInsetsListener().rulerStates;
                    // Size packs width in the high 32 bits and height in the low 32. For example,
                    // 0x0000043800000780 gives width 1080 and height 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 4294967295L);
                    for (InsetsType type : InsetsRulers.TYPES) {
                        InsetsValues values = (InsetsValues) rulerStates.get(type);
                        InsetsRulers.provideRulers(scope, ((InsetsTypeRulers) type).currentRulers, values.current, width, height);
                        // Source and target rulers are provided only while the insets animation
                        // runs; current and maximum rulers are provided on every pass.
                        if (values.animating.getValue().booleanValue()) {
                            InsetsRulers.provideRulers(scope, values.sourceRulers, values.source, width, height);
                            InsetsRulers.provideRulers(scope, values.targetRulers, values.target, width, height);
                        }
                        InsetsRulers.provideRulers(scope, ((InsetsTypeRulers) type).maximumRulers, values.maximum, width, height);
                    }
                    GrowableList cutouts = view.getInsetsListener().cutouts;
                    if (cutouts.isNotEmpty()) {
                        List cutoutRulers = view.getInsetsListener().cutoutRulers;
                        Object[] content = cutouts.content;
                        int count = cutouts.size;
                        // Cutout rectangles and cutoutRulers are matched by index, so cutoutRulers
                        // needs at least as many entries as there are cutouts.
                        while (index < count) {
                            ValueState cutoutState = (MutableValueState) content[index];
                            CutoutRulers rulers = (CutoutRulers) cutoutRulers.get(index);
                            Rect rect = (Rect) cutoutState.getValue();
                            scope.provide(rulers.left(), rect.left);
                            scope.provide(rulers.top(), rect.top);
                            scope.provide(rulers.right(), rect.right);
                            scope.provide(rulers.bottom(), rect.bottom);
                            index++;
                        }
                    }
                }
                return unit;
            case 6:
                return ((KeyMapper) target).map(((ResourceQuery) obj).key);
            case 7:
                Resources resources = (Resources) target;
                return ResourceLookup.resolve((ResourceQuery) obj, resources);
            case 8:
                Context context = (App) target;
                Set packages = (Set) obj;
                packages.getClass();
                // The result starts with the given packages, adds the configured excluded packages
                // and then the system UI package.
                LinkedHashSet excluded = SetUtils.plus(SetUtils.plus(packages, AppConfig.current().excludedPackages), "com.android.systemui");
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                ComponentName home = intent.resolveActivity(context.getPackageManager());
                if (home != null) {
                    found = home.getPackageName();
                }
                // The package of the activity resolving the HOME intent is added too; when none
                // resolves, an empty string is added in its place.
                return SetUtils.plus(excluded, found == null ? "" : found);
            case 9:
                KeyStateSource keyStateSource = (KeyStateSource) target;
                ScopeToken scopeToken = (ScopeToken) obj;
                // The scope token is not used; the source is only wrapped in a deferred call of
                // kind 1, while kinds 22 and 23 build the same wrapper with kinds 2 and 4.
                return new DeferredCall(keyStateSource, (byte) 1);
            case 10:
                TreeOwner owner = (TreeOwner) target;
                TreeNode treeNode = (TreeNode) obj;
                treeNode.getClass();
                // A node whose owner field equals this owner yields true.
                if (treeNode.owner != owner) {
                    return index != 0;
                }
                return true;
            case 11:
                BuiltinTypeSet typeSet = (BuiltinTypeSet) target;
                TreeNode parentNode = (TreeNode) obj;
                parentNode.getClass();
                List children = parentNode.children;
                // Every child is mapped through a capturing function that holds the parent and the
                // type set.
                MappedSequence childrenInTraversalOrder = new MappedSequence(new ListSequence(children, (byte) 1), new CapturingFunction(parentNode, typeSet, (byte) 6));
                Number order = parentNode.order;
                if (order != null) {
                    int intValue = order.intValue();
                    // When the parent has an order, five typed entries (boolean, int, string,
                    // node, context) are mapped together with that order value.
                    MappedSequence typed = new MappedSequence(new ListSequence(CollectionsUtil.listOf(new ValueType[]{typeSet.booleanType, typeSet.intType, typeSet.stringType, typeSet.nodeType, typeSet.contextType}), (byte) 1), new IndexedMapper(parentNode, typeSet, intValue));
                    extraChildren = typed;
                    found = typed;
                }
                // Without an order, an empty sequence is used, so the result contains only the
                // children.
                if (found == null) {
                    extraChildren = EmptySequenceObject.INSTANCE;
                    found = extraChildren;
                }
                // The concatenation puts children first and the typed entries after them.
                return CollectionUtils.flatten(Sets.sequenceOf(new LazySequence[]{childrenInTraversalOrder, extraChildren}));
            case 12:
                SubscriptionBuilder builder = (SubscriptionBuilder) target;
                ValueSupplier supplier = (ValueSupplier) obj;
                supplier.getClass();
                TrackedNode trackedNode = (TrackedNode) supplier;
                // The node is marked invalidated, its onChange runs with the builder, and it is
                // then scheduled; the branch always reports false.
                trackedNode.invalidated = true;
                trackedNode.onChange.apply(builder);
                StatementBinder.schedule(trackedNode);
                return Boolean.FALSE;
            case 13:
                CancellationSignal signal = (CancellationSignal) target;
                Throwable cause = (Throwable) obj;
                // A null cause means normal completion, which leaves the signal uncancelled.
                if (cause != null) {
                    signal.cancel();
                }
                return unit;
            case 14:
                CameraHolder cameraHolder = (CameraHolder) target;
                CameraContext cameraContext = (CameraContext) obj;
                DeviceCompat compat = cameraHolder.compat;
                // The compat helper is created on first use and cached on the holder, so later
                // calls return the same instance.
                if (compat == null) {
                    compat = new DeviceCompat(cameraHolder.device);
                    cameraHolder.compat = compat;
                }
                return compat;
            case 15:
                ChainCursor cursor = (ChainCursor) target;
                ChainNode chainNode = (ChainNode) obj;
                TraversalAction action = TraversalAction.ContinueTraversal;
                // Detached nodes make the traversal skip their whole subtree.
                if (!chainNode.node.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    ChainNode next = chainNode.next;
                    if (next != null) {
                        // The rest of the chain is visited recursively with a visitor of the same
                        // kind; traverse continues only when that visit returns ContinueTraversal.
                        DispatchingFunction visitor = new DispatchingFunction(cursor, (byte) 15);
                        if (visitor.apply(next) == action) {
                            TraversalUtils.traverse(next, visitor);
                        }
                    }
                    // Both links are cleared after the rest of the chain has been handled,
                    // detaching this node from its neighbours.
                    chainNode.next = null;
                    chainNode.previous = null;
                }
                return action;
            case 16:
                PropertyFilter filter = (PropertyFilter) target;
                CompiledInfo info = (CompiledInfo) obj;
                // Only class infos are passed to the filter; every other info is accepted as true.
                return info instanceof CompiledClassInfo ? ((Boolean) filter.apply(info)).booleanValue() : fallback;
            case 17:
                Executor taskList = (Executor) target;
                Trigger trigger = (Trigger) obj;
                Object[] items = taskList.items;
                int itemCount = taskList.count;
                // Runs the first count items in array order; the trigger argument is not read.
                while (index < itemCount) {
                    ((PendingTask) items[index]).run();
                    index++;
                }
                return unit;
            case 18:
                RequestHandler handler = (RequestHandler) target;
                RequestSpec spec = (RequestSpec) obj;
                SourceRef source = spec.source;
                int offset = spec.offset;
                int length = spec.length;
                Object payload = spec.payload;
                // The spec is copied with its first field set to null, and only the value of the
                // handler's result is returned.
                return handler.handle(new RequestSpec(null, source, offset, length, payload)).value;
            case 19:
                Resumable resumable = (ResumeTask) target;
                // The flag is shared, so only the call that first flips it from false to true
                // resumes; later calls just return.
                if (OnceFlag.TRIGGERED.compareAndSet(false, true)) {
                    resumable.resume(unit);
                }
                return unit;
            case 20:
                DrawCallbackNode drawNode = (DrawCallbackNode) target;
                PaintScope paintScope = (PaintScope) obj;
                CanvasRef canvas = paintScope.drawContext().canvas();
                BinaryFunction onDraw = drawNode.onDraw;
                if (onDraw != null) {
                    onDraw.apply2(canvas, (LayerRef) paintScope.drawContext().layer);
                }
                return unit;
            case 21:
                ResultNode resultNode = (ResultNode) target;
                VectorNode result = (VectorNode) obj;
                resultNode.accept(result);
                Transformer listener = resultNode.listener;
                if (listener != null) {
                    listener.apply(result);
                }
                return unit;
            case 22:
                PendingSource pendingSource = (PendingSource) target;
                ScopeToken pendingToken = (ScopeToken) obj;
                return new DeferredCall(pendingSource, (byte) 2);
            case 23:
                QueuedSource queuedSource = (QueuedSource) target;
                ScopeToken queuedToken = (ScopeToken) obj;
                return new DeferredCall(queuedSource, (byte) 4);
            case 24:
                ResourceInfo state = (ResourceInfo) target;
                // The incoming delta is negated here and negated again on return, so the result
                // keeps the caller's sign convention.
                float distance = -(Float) obj;
                // A delta toward an edge that cannot be scrolled further is consumed as zero.
                if (distance < 0.0f && !state.canScrollBackward() || distance > 0.0f && !state.canScrollForward()) {
                    distance = 0.0f;
                } else {
                    // A drag must start with at most half a pixel pending.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Assertions.fail("entered drag with non-zero pending scroll");
                    }
                    state.dragging = true;
                    state.pendingScroll += distance;
                    // Whole-pixel work starts only past half a pixel. For example, an input of
                    // -3.4 gives distance 3.4, pendingScroll 3.4 and a rounded shift of 3.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        float pendingScrollOffset = state.pendingScroll;
                        int roundToInt = Math.round(pendingScrollOffset);
                        MeasureSnapshot current = (MeasureSnapshot) state.measureState.getValue();
                        // The snapshot is shifted with the direction flipped when the list is
                        // reversed.
                        MeasureSnapshot shifted = current.shiftedBy(roundToInt, !state.reversed);
                        if (shifted != null) {
                            MeasureSnapshot prefetch = state.prefetchSnapshot;
                            // With a prefetch snapshot present, both shifts must succeed; if the
                            // prefetch shift fails, found stays null and a remeasure follows.
                            if (prefetch != null) {
                                MeasureSnapshot shiftedPrefetch = prefetch.shiftedBy(roundToInt, true);
                                if (shiftedPrefetch != null) {
                                    state.prefetchSnapshot = shiftedPrefetch;
                                    snapshot = shifted;
                                    found = snapshot;
                                }
                            } else {
                                snapshot = shifted;
                                found = snapshot;
                            }
                        } else {
                            // Here shifted is null, so snapshot and found stay null and the
                            // remeasure branch runs.
                            snapshot = shifted;
                            found = snapshot;
                        }
                        // The consumed amount passed to notifyScroll is the pending offset before
                        // applying minus whatever remains pending afterwards.
                        if (found != null) {
                            state.applySnapshot(snapshot, state.reversed, true);
                            state.scrollTrigger.setValue(unit);
                            state.notifyScroll(pendingScrollOffset - state.pendingScroll, snapshot);
                        } else {
                            RemeasureHandle remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyScroll(pendingScrollOffset - state.pendingScroll, state.currentSnapshot());
                        }
                    }
                    // Any pending amount still above half a pixel is removed from the returned
                    // distance and cleared, so the caller sees only what was consumed.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        distance -= state.pendingScroll;
                        state.pendingScroll = 0.0f;
                    }
                }
                return Float.valueOf(-distance);
            case 25:
                CacheApi cache = (CacheApi) target;
                // A null cache counts as containing everything.
                return cache != null ? cache.contains(obj) : fallback;
            case 26:
                RequestHolder request = (RequestHolder) target;
                RawSubscription group = (RawSubscription) obj;
                group.getClass();
                Iterator iterator = group.apps.iterator();
                Object candidate;
                // Linear search for the first app whose id equals the request's appId; candidate
                // is null when none matches.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!KotlinIntrinsics.areEqual(((RawApp) candidate).id, request.appId));
                RawApp ruleApp = (RawApp) candidate;
                if (ruleApp != null) {
                    Iterable filters = ruleApp.groups;
                    if (filters != null) {
                        names = new LinkedHashSet<>();
                        found = names;
                        for (RawAppGroup filterModel : (Iterable<RawAppGroup>) filters) {
                            names.add(filterModel.getName());
                        }
                    }
                }
                // With no matching app or no groups, the taken-name set is empty, so the base name
                // is used as is.
                if (found == null) {
                    names = EmptySetObject.INSTANCE;
                    found = names;
                }
                String name = "学习规则";
                // Append a counter starting at 2 until the name is unused
                while (names.contains(name)) {
                    name = Strings.concat("学习规则 ", suffix);
                    suffix++;
                }
                // The new group holds a single click rule whose selector list contains only the
                // request's selector, and both descriptions are built from the request label.
                RawAppGroup learned = new RawAppGroup(0, name, "手动学习：".concat(request.label), Boolean.TRUE,
                        null, null, null, null, null, null, null, null, null,
                        CollectionsUtil.singletonList(new RawRule(null, "学习: ".concat(request.label), "click", null, null, CollectionsUtil.singletonList(request.selector),
                                null, null, null, null, null, null, null)));
                // The group is added through a capturing function that edits a holder wrapping the
                // subscription; the updated subscription is read back from the holder.
                CapturingFunction addRule = new CapturingFunction(request, learned, (byte) 11);
                SubscriptionHolder holder = new SubscriptionHolder(group);
                addRule.apply(holder);
                return holder.subscription;
            case 27:
                LockHandle lock = (LockHandle) target;
                Throwable error = (Throwable) obj;
                // The lock is released whatever error is passed, including null.
                lock.release(null);
                return unit;
            case 28:
                ((GrowableList) target).add((TrackedItem) obj);
                return Boolean.TRUE;
            default:
                SharedFlowScope stateIn = (SharedFlowScope) target;
                SharingJob sharingJob = (SharingJob) obj;
                sharingJob.getClass();
                Buffer ref = stateIn.shareContext;
                // An uninitialized shareContext throws before any state is read.
                if (ref == null) {
                    KotlinIntrinsics.throwUninitialized("shareContext");
                    throw null;
                }
                // The sharing job is cancelled whenever the shared flag reads false.
                if (!((Boolean) ((MutableFlag) ref.state).getValue()).booleanValue()) {
                    sharingJob.cancel();
                }
                return unit;
        }
    }
}
