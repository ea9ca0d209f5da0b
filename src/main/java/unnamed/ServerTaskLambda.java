/*
 * Packs many unrelated two-argument bodies into one Function2 and picks the body from the kind
 * byte set at construction. invoke casts p1, p2 and the inherited receiver to the types that body
 * expects. The bodies cover focus-change handling for a focusable node, marking JSON elements that
 * are non-optional and nullable, a local port probe, a forwarded package call, and changes to the
 * privilege server's shared config and owner-restart state under PrivilegeServerMain.LOCK. They
 * also cover a content-provider handshake, Room transaction dispatch, a file task, a composable
 * wrapper and two node orderings.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import androidx.compose.runtime.Composer;
import androidx.room.RoomExternalOperationElement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;
import priv.kit.core.internal.server.PrivilegeServerMain;

/**
 * Runs one of several two-argument bodies chosen by kind; this.receiver holds the receiver each body
 * casts to, so kind and the receiver's type must be passed together.
 */
public final class ServerTaskLambda extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, and kind is stored only to
     * choose the body in invoke.
     */
    public ServerTaskLambda(int arity, Object owner, Class klass, String name, String signature, int flags, byte kind) {
        super(arity, owner, klass, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case ends in a return, so no body falls through into the next.
        switch (kind) {
            case 0:
                FocusState previousState = (FocusState) p1;
                FocusState currentState = (FocusState) p2;
                FocusableNode node = (FocusableNode) this.receiver;
                // Changes are ignored unless node.isAttached is set, and a call where the old and new
                // isFocused() values are equal returns with no side effects.
                if (!node.isAttached) {
                    return Unit.INSTANCE;
                }
                boolean isFocused = currentState.isFocused();
                if (isFocused == previousState.isFocused()) {
                    return Unit.INSTANCE;
                }
                // The listener is told the new focus value only after the check above confirms it
                // changed.
                FocusChangeListener onFocusChange = node.onFocusChange;
                if (onFocusChange != null) {
                    onFocusChange.onFocusChanged(isFocused);
                }
                // On gain the handle left in pinned by observeReads gets pin() and is kept in
                // node.pinnedHandle; on loss that handle gets release() and is cleared, so each pin()
                // is followed by one release().
                if (isFocused) {
                    // Each time focus is gained, a bring-into-view body is launched on the node's
                    // coroutine scope with CoroutineStart.UNDISPATCHED.
                    BuildersKt.launch(node.getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new BringIntoViewLambda((byte) 5, null, node), 1);
                    Ref.ObjectRef pinned = new Ref.ObjectRef();
                    // observeReads runs the reader, which may leave a handle in pinned.element. If
                    // it leaves none, pinnedHandle is set to null and nothing is pinned.
                    ObserverModifierNodeKt.observeReads(node, new PinnableContainerReader(pinned, node, (byte) 13));
                    PinnedHandle handle = (PinnedHandle) pinned.element;
                    if (handle != null) {
                        handle.pin();
                    }
                    node.pinnedHandle = handle;
                    LayoutCoordinates coordinates = node.globalLayoutCoordinates;
                    // On gain, focused bounds are reported only when layout coordinates exist and
                    // their node is attached. On loss they are always reported.
                    if (coordinates != null && coordinates.node().isAttached) {
                        node.notifyFocusedBounds();
                    }
                } else {
                    PinnedHandle previousHandle = node.pinnedHandle;
                    if (previousHandle != null) {
                        previousHandle.release();
                    }
                    node.pinnedHandle = null;
                    node.notifyFocusedBounds();
                }
                // Semantics are invalidated on every real focus change, whether focus was gained
                // or lost.
                SemanticsModifierNodeKt.invalidateSemantics(node);
                MutableInteractionSource source = node.interactionSource;
                // An open FocusStart is always ended with a FocusEnd before a new one is emitted, so
                // source never holds two open values; on loss only the ending is emitted.
                if (source != null) {
                    FocusStart focus = node.focusedInteraction;
                    if (isFocused) {
                        if (focus != null) {
                            node.emitWithFallback(source, new FocusEnd(focus));
                            node.focusedInteraction = null;
                        }
                        FocusStart newFocus = new FocusStart();
                        node.emitWithFallback(source, newFocus);
                        node.focusedInteraction = newFocus;
                    } else if (focus != null) {
                        node.emitWithFallback(source, new FocusEnd(focus));
                        node.focusedInteraction = null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SerialDescriptor descriptor = (SerialDescriptor) p1;
                int index = ((Number) p2).intValue();
                descriptor.getClass();
                JsonElementMarker marker = (JsonElementMarker) this.receiver;
                marker.getClass();
                // True only when descriptor.isElementOptional(index) is false and the element's
                // isNullable() is true; the result is also stored in marker.isUnmarkedNull.
                boolean unmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                // The flag is written on every call, including when it is false, so an earlier
                // true value does not linger.
                marker.isUnmarkedNull = unmarkedNull;
                return Boolean.valueOf(unmarkedNull);
            case 2:
                String host = (String) p1;
                int port = ((Number) p2).intValue();
                host.getClass();
                PortChecker checker = (PortChecker) this.receiver;
                checker.getClass();
                // inUse starts true and becomes false only after both bind and close succeed. For
                // example, a port already bound elsewhere makes bind throw a BindException, which
                // is an IOException, so the result is true.
                boolean inUse = true;
                try {
                    ServerSocket serverSocket = new ServerSocket();
                    try {
                        serverSocket.bind(new InetSocketAddress(host, port), 1);
                    } catch (Throwable failure) {
                        // The socket and failure go to closeFinally before rethrowing; an IOException
                        // rethrown here still ends in the catch below.
                        CloseableKt.closeFinally(serverSocket, failure);
                        throw failure;
                    }
                    serverSocket.close();
                    inUse = false;
                } catch (IOException e) {
                    inUse = true;
                }
                return Boolean.valueOf(inUse);
            case 3:
                String packageName = (String) p1;
                Continuation continuation = (Continuation) p2;
                // Both arguments are forwarded unchanged, and the call's result is returned as is.
                return ((PackageSuspendCall) this.receiver).call(packageName, continuation);
            case 4:
                long followDeathDelayMillis = ((Number) p1).longValue();
                boolean activeReconnectOnOwnerDeath = ((Boolean) p2).booleanValue();
                PrivilegeServerMain server = (PrivilegeServerMain) this.receiver;
                server.getClass();
                // Stays null when the update is only queued, which also skips the log line below.
                RuntimeConfig updated = null;
                // Without a current config the update is kept until one exists
                synchronized (PrivilegeServerMain.LOCK) {
                    RuntimeConfigUpdate update = new RuntimeConfigUpdate(followDeathDelayMillis, activeReconnectOnOwnerDeath);
                    RuntimeConfig current = PrivilegeServerMain.runtimeConfig;
                    if (current == null) {
                        // Only the latest update is kept, so a second call made before any config
                        // exists replaces the first.
                        PrivilegeServerMain.pendingConfigUpdate = update;
                    } else {
                        // activeReconnectEnabledAt is stamped only when active reconnect switches
                        // from off to on while an owner binder is held. Switching it off, or
                        // repeating the same value, leaves the stamp unchanged.
                        if (!current.activeReconnectOnOwnerDeath && activeReconnectOnOwnerDeath && PrivilegeServerMain.ownerBinder != null) {
                            PrivilegeServerMain.reconnectState.activeReconnectEnabledAt = SystemClock.elapsedRealtime();
                        }
                        // The copy carries the two new values, and it replaces the shared config
                        // while the lock is still held.
                        updated = RuntimeConfig.copy(current, followDeathDelayMillis, activeReconnectOnOwnerDeath, 31);
                        PrivilegeServerMain.runtimeConfig = updated;
                    }
                }
                // Logging happens after the lock is released and reads only the local copy.
                if (updated != null) {
                    Log.i("PrivKitServer",
                            "Runtime config updated followDeathDelayMillis=" + updated.followDeathDelayMillis
                            + ", activeReconnectOnOwnerDeath=" + updated.activeReconnectOnOwnerDeath);
                }
                return Unit.INSTANCE;
            case 5:
                long passiveReconnectTimeoutMillis = ((Number) p1).longValue();
                int ownerPid = ((Number) p2).intValue();
                PrivilegeServerMain server2 = (PrivilegeServerMain) this.receiver;
                server2.getClass();
                synchronized (PrivilegeServerMain.LOCK) {
                    OwnerMonitor monitor = PrivilegeServerMain.ownerMonitor;
                    IBinder binder = PrivilegeServerMain.ownerBinder;
                    // A null ownerMonitor throws NullPointerException here, inside the lock.
                    monitor.getClass();
                    if (ownerPid > 0) {
                        if (passiveReconnectTimeoutMillis > 0L) {
                            // For example, if the clock reads 1000 the deadline is 6000. If it
                            // reads Long.MAX_VALUE - 3000, then 5000 is not below 3000, so the
                            // deadline is Long.MAX_VALUE. The binder read under the same lock is
                            // stored together with the pid.
                            long now;
                            // Deadline is now + 5000 ms, saturated at Long.MAX_VALUE
                            monitor.pendingRestart = new OwnerRestart(binder, ownerPid,
                                    5000L < Long.MAX_VALUE - (now = ((Number) ServerTime.clock.elapsedRealtime()).longValue())
                                    ? now + 5000L : Long.MAX_VALUE, passiveReconnectTimeoutMillis);
                        } else {
                            Checks.illegalArgument("passiveReconnectTimeoutMillis must be positive");
                        }
                    } else {
                        Checks.illegalArgument("ownerPid must be positive");
                    }
                }
                Log.i("PrivKitServer",
                        "Owner restart prepared ownerPid=" + ownerPid + ", passiveReconnectTimeoutMillis=" + passiveReconnectTimeoutMillis);
                return Unit.INSTANCE;
            case 6:
                RuntimeConfig config = (RuntimeConfig) p1;
                String token = (String) p2;
                config.getClass();
                token.getClass();
                HandshakeClient handshake = (HandshakeClient) this.receiver;
                handshake.getClass();
                // The authority is config.authorityPrefix followed by .privilege.handshake. The
                // token is sent both as the call argument and in the bundle under
                // privilege_user_service_token.
                String authority = config.authorityPrefix.concat(".privilege.handshake");
                Bundle bundle = new Bundle();
                bundle.putString("privilege_user_service_token", token);
                return ProviderCalls.call(authority, "privilege_user_service_claim", token, bundle, config.owner, "PrivKitServer");
            case 7:
                Function1 block = (Function1) p1;
                Continuation continuation2 = (Continuation) p2;
                TransactionDatabase database = (TransactionDatabase) this.receiver;
                // Without a RoomExternalOperationElement the block runs directly; otherwise an
                // existing TransactionElement's dispatcher is reused, and only then is a thread taken
                // from database.transactionExecutor.
                if (continuation2.getContext().get(RoomExternalOperationElement.INSTANCE) == null) {
                    return block.invoke(continuation2);
                }
                TransactionBlock transaction = new TransactionBlock((byte) 8, null, block);
                // Looks up any enclosing transaction in the caller's context.
                TransactionElement element = (TransactionElement) continuation2.getContext().get(TransactionElement.Key);
                CoroutineContext context = element != null ? element.transactionDispatcher : null;
                if (context != null) {
                    return CoroutineHelpers.withContext(context, transaction, continuation2);
                }
                // The caller's intercepted continuation is wrapped in a cancellable one.
                // TransactionRunnable receives it, and getResult below reads it.
                CancellableContImpl cancellable = new CancellableContImpl(1, IntrinsicsKt.intercepted(continuation2));
                cancellable.initCancellability();
                try {
                    Executor executor = database.transactionExecutor;
                    // database.transactionExecutor must be set before a transaction reaches this path.
                    if (executor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalTransactionLimitedExecutor");
                        throw null;
                    }
                    executor.execute(new TransactionRunnable(cancellable, database, transaction));
                } catch (RejectedExecutionException e) {
                    cancellable.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.",
                            e));
                }
                return cancellable.getResult();
            case 8:
                File file = (File) p1;
                Continuation continuation3 = (Continuation) p2;
                Object unit2 = Unit.INSTANCE;
                ((FileTaskOwner) this.receiver).getClass();
                // The receiver is only null-checked. The dispatcher and the context element are
                // shared static instances, combined with plus to form the task's context.
                FileTaskDispatcher dispatcher = FileTaskDispatcher.instance;
                FileTaskElement contextElement = FileTaskElement.instance;
                dispatcher.getClass();
                Object result = CoroutineHelpers.withContext(CoroutineContexts.plus(dispatcher, contextElement), new FileTaskLambda(file, null, (byte) 0), continuation3);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any completed result becomes Unit.INSTANCE, so callers only see Unit.INSTANCE or the suspended
                // marker.
                if (result != suspended) {
                    result = unit2;
                }
                if (result == suspended) {
                    return result;
                }
                return unit2;
            case 9:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                composer.getClass();
                ComposableContent content = (ComposableContent) this.receiver;
                // startReplaceGroup and endReplaceGroup must stay paired around the content call;
                // changed & 14 keeps only bits 1 to 3 of the flags.
                composer.startReplaceGroup(-1004452829);
                // For example, changed 23 (binary 10111) passes 6 (binary 00110) to content.
                content.invoke(composer, changed & 14);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            case 10:
                OrderedNode first = (OrderedNode) p1;
                OrderedNode second = (OrderedNode) p2;
                first.getClass();
                second.getClass();
                // The receiver is only null-checked, and the test comes from
                // NonStrictNodeOrdering.instance. For example, two nodes that are each reported
                // before the other give false in both directions.
                StrictNodeOrdering owner = (StrictNodeOrdering) this.receiver;
                owner.getClass();
                // True only when NonStrictNodeOrdering.instance.isBefore holds one way but not the
                // other, giving a strict order from a non-strict test.
                return Boolean.valueOf(NonStrictNodeOrdering.instance.isBefore(first, second) && !NonStrictNodeOrdering.instance.isBefore(second, first));
            // Any kind outside 0 to 10 uses the receiver's own isBefore directly, with no
            // strictness check.
            default:
                OrderedNode left = (OrderedNode) p1;
                OrderedNode right = (OrderedNode) p2;
                left.getClass();
                right.getClass();
                NodeOrdering order = (NodeOrdering) this.receiver;
                return Boolean.valueOf(order.isBefore(left, right));
        }
    }
}
