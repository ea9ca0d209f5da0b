package priv.kit.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.youjumpijump.R;

import unnamed.AdbPairingNotificationSpec;
import unnamed.ApiFlagsHelper;
import unnamed.ConfigReader;
import unnamed.ContextService;
import unnamed.Detached;
import unnamed.DigitTransform;
import unnamed.ErrorEvent;
import unnamed.EventBus;
import unnamed.KotlinIntrinsics;
import unnamed.LazyNotificationFactory;
import unnamed.Logger;
import unnamed.NotificationChannels;
import unnamed.NotificationHelper;
import unnamed.PairingDigits;
import unnamed.PairingFailure;
import unnamed.PairingInputState;
import unnamed.PairingMessage;
import unnamed.Platform;
import unnamed.Resource;
import unnamed.Sets;
import unnamed.StopRequest;
import unnamed.StringUtils;
import unnamed.SubmitRequest;
import unnamed.TimeoutRunnable;

public final class PrivilegeAdbPairingService extends ContextService {

    public static volatile PrivilegeAdbPairingService instance;
    public static volatile String activeOwnerId;
    public static volatile Resource activeStatus;
    public static volatile boolean activeAwaitingCode;
    public static final EventBus events;
    public final Handler handler;
    public final TimeoutRunnable timeout;
    public PairingInputState inputState;
    public AdbPairingNotificationSpec notificationSpec;
    public LazyNotificationFactory notificationFactory;
    public String ownerId = null;
    public Resource statusText = null;
    public boolean awaitingCode = true;

    static {
        events = Platform.newEventBus(16, 5);
        activeAwaitingCode = true;
    }

    public PrivilegeAdbPairingService() {
        this.inputState = new PairingInputState();
        this.notificationSpec = AdbPairingNotificationSpec.ADB_PAIRING;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeout = new TimeoutRunnable(this);
    }

    public final boolean checkNotificationsEnabled() {
        if (NotificationChannels.isEnabled(this, this.notificationSpec.channelId)) {
            return true;
        }
        fail(PairingFailure.NOTIFICATION_PERMISSION_REQUIRED);
        return false;
    }

    public final void fail(PairingFailure pairingFailure) {
        PairingMessage pairingMessage;
        int ordinal = pairingFailure.ordinal();
        // The message is picked by the enum's ordinal, so reordering the PairingFailure constants
        // changes which text goes with which failure.
        if (ordinal == 0) {
            pairingMessage = PairingMessage.NOTIFICATION_PERMISSION_REQUIRED;
        } else if (ordinal == 1) {
            pairingMessage = PairingMessage.PAIRING_NOTIFICATION_FAILED;
        } else {
            Logger.unreachable();
            return;
        }
        String owner = this.ownerId;
        if (owner != null) {
            // The error event goes out only while an owner is attached, but pairing is stopped
            // either way.
            events.emit(new ErrorEvent(owner, ConfigReader.getString(new Resource(pairingMessage.resId, Sets.listOf(new Object[0])), this), pairingFailure));
        }
        stopPairing();
    }

    public final boolean postInputNotification() {
        // A SecurityException from posting is treated the same as a disabled channel; fail() then
        // stops the pairing.
        if (this.ownerId == null || !checkNotificationsEnabled()) {
            return false;
        }
        try {
            Notification notification = this.notificationFactory.buildInputNotification(this.inputState);
            // The code entry notification sits one id above the foreground notification.
            new NotificationHelper(this).notify(this.notificationSpec.notificationId + 1, notification);
            return true;
        } catch (SecurityException unused) {
            fail(PairingFailure.NOTIFICATION_PERMISSION_REQUIRED);
            return false;
        }
    }

    public final Notification buildForegroundNotification() {
        // The foreground notification is built only after the code entry notification posts. A
        // null return means pairing has already been stopped or was never attached.
        if (this.ownerId == null || !postInputNotification()) {
            return null;
        }
        Resource resource = this.statusText;
        if (resource == null) {
            // This is the default status text before any code has been submitted.
            resource = new Resource(R.string.priv_ui_pairing_search_text, Sets.listOf(new Object[0]));
        }
        String text = ConfigReader.getString(resource, this);
        boolean awaitingCode = this.awaitingCode;
        LazyNotificationFactory lazyNotificationFactory = this.notificationFactory;
        // While waiting for a code, the notification also gets an inline reply action. Its
        // RemoteInput key "pairing_code" must match the key read for the REPLY action in
        // onStartCommand.
        if (awaitingCode) {
            Notification.Builder builder = lazyNotificationFactory.newBuilder(lazyNotificationFactory.getString(R.string.priv_ui_pairing_working_title), text);
            String stopLabel = lazyNotificationFactory.getString(R.string.priv_ui_pairing_stop_action);
            PrivilegeAdbPairingService service = (PrivilegeAdbPairingService) lazyNotificationFactory.context;
            Intent stopIntent = new Intent(service, PrivilegeAdbPairingService.class)
                    .setAction("priv.kit.ui.action.STOP_ADB_PAIRING_NOTIFICATION");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent stopPendingIntent = PendingIntent.getForegroundService(service, 3, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Action stopAction = new Notification.Action.Builder(null, stopLabel, stopPendingIntent).build();
            Notification.Builder withStop = builder.addAction(stopAction);
            RemoteInput input = new RemoteInput.Builder("pairing_code")
                    .setLabel(lazyNotificationFactory.getString(R.string.priv_ui_pairing_reply_label)).setAllowFreeFormInput(true).build();
            Intent replyIntent = new Intent(service, PrivilegeAdbPairingService.class)
                    .setAction("priv.kit.ui.action.REPLY_ADB_PAIRING_NOTIFICATION");
            PendingIntent replyPendingIntent = Platform.servicePendingIntent(service, 1, replyIntent, true);
            String replyLabel = lazyNotificationFactory.getString(R.string.priv_ui_pairing_reply_action);
            Notification.Action.Builder replyBuilder = new Notification.Action.Builder(null, replyLabel, replyPendingIntent)
                    .addRemoteInput(input).setAllowGeneratedReplies(false);
            if (Build.VERSION.SDK_INT >= 28) {
                ApiFlagsHelper.configureApi28(replyBuilder);
            }
            Notification.Action replyAction = replyBuilder.build();
            Notification notification = withStop.addAction(replyAction).build();
            // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
            notification.flags |= 0x22;
            return notification;
        }
        Notification.Builder builder = lazyNotificationFactory.newBuilder(lazyNotificationFactory.getString(R.string.priv_ui_pairing_working_title), text);
        String stopLabel = lazyNotificationFactory.getString(R.string.priv_ui_pairing_stop_action);
        PrivilegeAdbPairingService service = (PrivilegeAdbPairingService) lazyNotificationFactory.context;
        Intent stopIntent = new Intent(service, PrivilegeAdbPairingService.class)
                .setAction("priv.kit.ui.action.STOP_ADB_PAIRING_NOTIFICATION");
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent stopPendingIntent = PendingIntent.getForegroundService(service, 3, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Action stopAction = new Notification.Action.Builder(null, stopLabel, stopPendingIntent).build();
        Notification notification = builder.addAction(stopAction).build();
        // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
        notification.flags |= 0x22;
        return notification;
    }

    /**
     * Any Throwable from startForeground is turned into a failure, which ends the pairing instead
     * of leaving the service half started.
     */
    public final void startForegroundSafely(Notification notification) {
        if (this.ownerId == null || !checkNotificationsEnabled()) {
            return;
        }
        try {
            startForeground(this.notificationSpec.notificationId, notification);
        } catch (Throwable e) {
            Log.e("PrivKitPairing", "Unable to start pairing foreground service", e);
            fail(PairingFailure.FOREGROUND_SERVICE_FAILED);
        }
    }

    /**
     * The code must be exactly six ASCII digits; ':' is the character right after '9'. For
     * example, "123456" passes, while "12345a" or "1234567" is dropped silently with no event.
     */
    public final void submitCode(String code, boolean fromReply) {
        String owner = this.ownerId;
        if (owner == null || !checkNotificationsEnabled() || code.length() != 6) {
            return;
        }
        for (int i = 0; i < code.length(); i++) {
            char digit = code.charAt(i);
            if (digit < '0' || digit >= ':') {
                return;
            }
        }
        if (fromReply) {
            SystemClock.elapsedRealtime();
        }
        Resource working = new Resource(R.string.priv_ui_pairing_working_text, Sets.listOf(new Object[0]));
        // The shared status is changed only if this service's owner is the active one, so a newer
        // owner's state is not overwritten.
        if (KotlinIntrinsics.areEqual(activeOwnerId, owner)) {
            activeStatus = working;
            activeAwaitingCode = false;
        }
        if (this.ownerId != null && checkNotificationsEnabled()) {
            // Once awaitingCode is false, later rebuilds also leave out the reply action, until
            // stopPairing resets it.
            this.statusText = working;
            this.awaitingCode = false;
            String text = ConfigReader.getString(working, this);
            LazyNotificationFactory lazyNotificationFactory = this.notificationFactory;
            Notification.Builder builder = lazyNotificationFactory.newBuilder(lazyNotificationFactory.getString(R.string.priv_ui_pairing_working_title), text);
            String stopLabel = lazyNotificationFactory.getString(R.string.priv_ui_pairing_stop_action);
            PrivilegeAdbPairingService service = (PrivilegeAdbPairingService) lazyNotificationFactory.context;
            Intent stopIntent = new Intent(service, PrivilegeAdbPairingService.class)
                    .setAction("priv.kit.ui.action.STOP_ADB_PAIRING_NOTIFICATION");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent stopPendingIntent = PendingIntent.getForegroundService(service, 3, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Action stopAction = new Notification.Action.Builder(null, stopLabel, stopPendingIntent).build();
            Notification notification = builder.addAction(stopAction).build();
            // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
            notification.flags |= 34;
            // This can fail and stop pairing, which clears ownerId.
            startForegroundSafely(notification);
        }
        // The owner is checked again so that no submit is emitted for a pairing that ended while
        // its notification was being posted.
        if (KotlinIntrinsics.areEqual(this.ownerId, owner)) {
            events.emit(new SubmitRequest(owner, code));
        }
    }

    /**
     * ownerId is cleared first, so later checks in this service see no pairing in progress.
     */
    public final void stopPairing() {
        String owner = this.ownerId;
        this.ownerId = null;
        // The pending timeout is removed so it cannot fire after the pairing has ended.
        this.handler.removeCallbacks(this.timeout);
        if (KotlinIntrinsics.areEqual(activeOwnerId, owner)) {
            activeOwnerId = null;
            activeStatus = null;
            activeAwaitingCode = true;
        }
        this.statusText = null;
        this.awaitingCode = true;
        // The code entry notification uses id + 1 and is removed before the foreground one.
        new NotificationHelper(this).manager.cancel(null, this.notificationSpec.notificationId + 1);
        // The static instance is cleared only if it still points to this service.
        if (instance == this) {
            instance = null;
        }
        if (KotlinIntrinsics.areEqual(activeOwnerId, owner)) {
            activeOwnerId = null;
            activeStatus = null;
            activeAwaitingCode = true;
        }
        // 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed as well.
        stopForeground(1);
        new NotificationHelper(this).manager.cancel(null, this.notificationSpec.notificationId);
        stopSelf();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Notifications are rebuilt only while pairing, so their strings are resolved again under
        // the new configuration.
        if (this.ownerId != null) {
            this.notificationFactory.ensureChannel();
            Notification notification = buildForegroundNotification();
            if (notification != null) {
                startForegroundSafely(notification);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This factory uses the default spec until a START action brings in the caller's channel
        // and id.
        this.notificationFactory = new LazyNotificationFactory(this, this.notificationSpec);
    }

    @Override
    public final void onDestroy() {
        // Both notifications are cancelled here, and the owner that was attached is told it is
        // detached.
        String owner = this.ownerId;
        this.ownerId = null;
        this.handler.removeCallbacks(this.timeout);
        new NotificationHelper(this).manager.cancel(null, this.notificationSpec.notificationId + 1);
        new NotificationHelper(this).manager.cancel(null, this.notificationSpec.notificationId);
        if (instance == this) {
            instance = null;
        }
        if (KotlinIntrinsics.areEqual(activeOwnerId, owner)) {
            activeOwnerId = null;
            activeStatus = null;
            activeAwaitingCode = true;
        }
        // Detached is emitted only if an owner was attached when the service was destroyed.
        if (owner != null) {
            events.emit(new Detached(owner));
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = null;
        super.onStartCommand(intent, flags, startId);
        // Only START, or any action while a pairing is in progress, is handled. Anything else,
        // such as a tap on a stale notification, ends with stopSelf for that start id.
        if (KotlinIntrinsics.areEqual(intent != null ? intent.getAction() : null, "priv.kit.ui.action.START_ADB_PAIRING_NOTIFICATION") || this.ownerId != null) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                switch (action.hashCode()) {
                    case -1681657846:
                        if (action.equals("priv.kit.ui.action.STOP_ADB_PAIRING_NOTIFICATION")) {
                            String owner = this.ownerId;
                            if (owner != null) {
                                events.emit(new StopRequest(owner));
                            }
                            stopPairing();
                            break;
                        }
                        break;
                    case -898680300:
                        if (action.equals("priv.kit.ui.action.START_ADB_PAIRING_NOTIFICATION")) {
                            String newOwner = intent.getStringExtra("notification_owner_id");
                            // If the owner id or channel id is missing, the method returns without
                            // going to the foreground or stopping the service.
                            if (newOwner == null) {
                                Logger.error("Required value was null.");
                                return 0;
                            }
                            String channelId = intent.getStringExtra("notification_channel_id");
                            if (channelId == null) {
                                Logger.error("Required value was null.");
                                return 0;
                            }
                            // A missing notification_id takes the default spec's id, and the code
                            // entry notification then uses the id above it.
                            AdbPairingNotificationSpec spec = new AdbPairingNotificationSpec(channelId, intent.getIntExtra("notification_id", AdbPairingNotificationSpec.ADB_PAIRING.notificationId));
                            LazyNotificationFactory factory = new LazyNotificationFactory(this, spec);
                            // The channel is created before it is checked, so a new channel is not
                            // reported as disabled just because it does not exist yet.
                            factory.ensureChannel();
                            if (!NotificationChannels.isEnabled(this, channelId)) {
                                PairingFailure pairingFailure = PairingFailure.NOTIFICATION_PERMISSION_REQUIRED;
                                // If the same owner and spec are refused, the current pairing
                                // ends. Another requester gets only an error, and the current
                                // pairing goes on.
                                if (KotlinIntrinsics.areEqual(this.ownerId, newOwner) && KotlinIntrinsics.areEqual(this.notificationSpec, spec)) {
                                    fail(pairingFailure);
                                    break;
                                } else {
                                    events.emit(new ErrorEvent(newOwner, ConfigReader.getString(new Resource(R.string.priv_ui_notification_permission_required, Sets.listOf(new Object[0])), this), pairingFailure));
                                    String owner = this.ownerId;
                                    // With no pairing in progress, the service has nothing left to
                                    // do and stops.
                                    if (owner == null) {
                                        if (KotlinIntrinsics.areEqual(activeOwnerId, newOwner)) {
                                            activeOwnerId = null;
                                            activeStatus = null;
                                            activeAwaitingCode = true;
                                        }
                                        stopSelf();
                                        break;
                                    } else {
                                        // If the refused requester had been marked active, the
                                        // active fields point back to the owner that is still
                                        // pairing.
                                        if (KotlinIntrinsics.areEqual(activeOwnerId, newOwner)) {
                                            activeOwnerId = owner;
                                            activeStatus = this.statusText;
                                            activeAwaitingCode = this.awaitingCode;
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // A restart cancels any pending timeout before the new owner is
                                // set up.
                                this.handler.removeCallbacks(this.timeout);
                                String previousOwner = this.ownerId;
                                AdbPairingNotificationSpec previousSpec = this.notificationSpec;
                                // Moving to another channel or id drops the notifications posted under the old one.
                                if (previousOwner != null && !KotlinIntrinsics.areEqual(previousSpec, spec)) {
                                    new NotificationHelper(this).manager.cancel(null, previousSpec.notificationId + 1);
                                    stopForeground(1);
                                    new NotificationHelper(this).manager.cancel(null, previousSpec.notificationId);
                                }
                                // Handing off to a different owner detaches the old one and clears
                                // any half-entered digits. The same owner keeps its input.
                                if (previousOwner != null && !previousOwner.equals(newOwner)) {
                                    events.emit(new Detached(previousOwner));
                                    this.inputState = new PairingInputState();
                                }
                                this.notificationSpec = spec;
                                this.notificationFactory = factory;
                                // Status and waiting state come from the shared fields, so a
                                // restart carries on from the last known step.
                                this.statusText = activeStatus;
                                this.awaitingCode = activeAwaitingCode;
                                this.ownerId = newOwner;
                                activeOwnerId = newOwner;
                                instance = this;
                                this.handler.postDelayed(this.timeout, TimeoutRunnable.DELAY_MILLIS);
                                // Here the notification is only built. startForeground is called
                                // once, after the switch.
                                notification = buildForegroundNotification();
                                break;
                            }
                        }
                        break;
                    case 340785827:
                        if (action.equals("priv.kit.ui.action.ADB_PAIRING_INPUT_DOWN")) {
                            if (this.ownerId != null && checkNotificationsEnabled()) {
                                PairingInputState current = this.inputState;
                                // The digit under the cursor is changed, and the entry
                                // notification is posted again so it shows the new value.
                                this.inputState = PairingInputState.copy(current, PairingDigits.update(current.digits, current.cursor, new DigitTransform((byte) 23)), 0, 2);
                                postInputNotification();
                                break;
                            }
                        }
                        break;
                    case 341014024:
                        if (action.equals("priv.kit.ui.action.ADB_PAIRING_INPUT_LEFT")) {
                            if (this.ownerId != null && checkNotificationsEnabled()) {
                                PairingInputState current = this.inputState;
                                // The cursor moves left and wraps over six places; for example, 0
                                // becomes (0 + 5) % 6 = 5.
                                this.inputState = PairingInputState.copy(current, null, (current.cursor + 5) % 6, 1);
                                postInputNotification();
                                break;
                            }
                        }
                        break;
                    case 732681356:
                        if (action.equals("priv.kit.ui.action.REPLY_ADB_PAIRING_NOTIFICATION")) {
                            Bundle results = RemoteInput.getResultsFromIntent(intent);
                            CharSequence reply = results != null ? results.getCharSequence("pairing_code") : null;
                            // A missing reply becomes "", which submitCode rejects by its length.
                            String code = reply == null ? null : StringUtils.trim(reply.toString()).toString();
                            submitCode(code == null ? "" : code, true);
                            break;
                        }
                        break;
                    case 1189180636:
                        if (action.equals("priv.kit.ui.action.ADB_PAIRING_INPUT_UP")) {
                            if (this.ownerId != null && checkNotificationsEnabled()) {
                                PairingInputState current = this.inputState;
                                this.inputState = PairingInputState.copy(current, PairingDigits.update(current.digits, current.cursor, new DigitTransform((byte) 24)), 0, 2);
                                postInputNotification();
                                break;
                            }
                        }
                        break;
                    case 1512019417:
                        if (action.equals("priv.kit.ui.action.ADB_PAIRING_INPUT_SUBMIT")) {
                            // Digits not yet filled fail the six-digit check, so submitting an
                            // incomplete code does nothing.
                            submitCode(this.inputState.digits, false);
                            break;
                        }
                        break;
                    case 1987161115:
                        if (action.equals("priv.kit.ui.action.ADB_PAIRING_INPUT_RIGHT")) {
                            if (this.ownerId != null && checkNotificationsEnabled()) {
                                PairingInputState current = this.inputState;
                                // The cursor moves right and wraps; for example, 5 becomes (5 + 1)
                                // % 6 = 0.
                                this.inputState = PairingInputState.copy(current, null, (current.cursor + 1) % 6, 1);
                                postInputNotification();
                                break;
                            }
                        }
                        break;
                }
            }
            // This runs only when a START action was accepted and buildForegroundNotification did
            // not fail.
            if (notification != null) {
                startForegroundSafely(notification);
            }
            // START_NOT_STICKY
            return 2;
        }
        stopSelf(startId);
        return 2;
    }
}
