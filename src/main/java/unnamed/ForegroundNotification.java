/*
 * Holds the content of a notification tied to a NotificationKey and uses it to move a Service into
 * the foreground. startForeground first checks NotificationSupport.canPost, builds a Notification
 * from this object through NotificationSupport.build, then takes the start path for the device's
 * API level. If posting is not allowed or the start throws SecurityException, it stops the service
 * and returns false. The Item getters expose the fields and take the id from key.id, and equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundNotification implements Item {
    public final NotificationKey key;
    public final String title;
    public final String text;
    public final String uri;
    public final ServiceToStop stopService;

    /**
     * mask acts as a default-argument mask: bit 4 forces text to null and bit 16 forces
     * stopService to null, whatever was passed. For example, mask 20 drops both and mask 0 keeps
     * both. A null key or title throws NullPointerException from getClass before any field is set.
     */
    public ForegroundNotification(NotificationKey key, String title, String text, String uri, ServiceToStop stopService, int mask) {
        key.getClass();
        title.getClass();
        this.key = key;
        this.title = title;
        this.text = (mask & 4) != 0 ? null : text;
        this.uri = uri;
        this.stopService = (mask & 16) != 0 ? null : stopService;
    }

    public final boolean startForeground(Service service, int fgType) {
        // Without permission to post, the service is stopped and false is returned before any
        // notification is built.
        if (!NotificationSupport.canPost(service)) {
            service.stopSelf();
            return false;
        }
        try {
            // The id is key.id, a byte, so it is widened to int for the platform call.
            byte notificationId = key.id;
            Notification notification = NotificationSupport.build(this);
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 34 the call goes through ForegroundStart.startFromApi34, from 29 through
            // ForegroundStart.startFromApi29, and below 29 through Service.startForeground with the key id.
            if (sdkInt >= 34) {
                ForegroundStart.startFromApi34(service, notificationId, notification, fgType);
            } else if (sdkInt >= 29) {
                ForegroundStart.startFromApi29(service, notificationId, notification, fgType);
            } else {
                service.startForeground((int) notificationId, notification);
            }
            return true;
        } catch (SecurityException e) {
            Object[] logArgs = new Object[3];
            logArgs[0] = "前台服务启动失败";
            NotificationSupport.canPost(service);
            logArgs[1] = service.getClass().getName();
            logArgs[2] = e;
            AppLog.log(logArgs, "li.gkd.app.notif.NotificationDispatcher.startForeground(NotificationDispatcher.kt:96)", "NotificationDispatcher.kt");
            service.stopSelf();
            return false;
        }
    }

    @Override
    public final int getId() {
        return key.id;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getName2() {
        return uri;
    }

    /**
     * Always Parent.Service, whatever the key.
     */
    @Override
    public final Parent getOwner() {
        key.getClass();
        return Parent.Service;
    }

    @Override
    public final ServiceToStop getKind() {
        return stopService;
    }

    /**
     * isSelected is fixed at true and isEnabled at false for every instance.
     */
    @Override
    public final boolean isSelected() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order key, title, text, uri, stopService,
        // with 0 for a null optional field, so objects that are equal under equals get equal
        // hashes.
        int titleHash = StringHelper.mixHash(key.hashCode() * 31, 31, title);
        String text = this.text;
        int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
        String uri = this.uri;
        int uriHash = (textHash + (uri != null ? uri.hashCode() : 0)) * 31;
        ServiceToStop stop = stopService;
        return uriHash + (stop != null ? stop.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForegroundNotification)) {
            return false;
        }
        ForegroundNotification foregroundNotification = (ForegroundNotification) other;
        // key is compared with == and the other fields with null-tolerant equality, so two null
        // texts count as equal.
        return this.key == foregroundNotification.key &&
               Intrinsics.areEqual(this.title, foregroundNotification.title) &&
               Intrinsics.areEqual(this.text, foregroundNotification.text) &&
               Intrinsics.areEqual(this.uri, foregroundNotification.uri) &&
               Intrinsics.areEqual(this.stopService, foregroundNotification.stopService);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForegroundNotification(key=");
        sb.append(key);
        sb.append(", title=");
        sb.append(title);
        sb.append(", text=");
        StringHelper.appendAll(sb, text, ", uri=", uri, ", stopService=");
        return sb.append(stopService).append(")").toString();
    }
}
