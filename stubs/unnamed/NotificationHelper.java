package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Stand-in for androidx.core's NotificationManagerCompat as the code names it, with the platform manager as `manager`. */
public final class NotificationHelper {
    public final NotificationManager manager;
    private final NotificationManagerCompat compat;

    public NotificationHelper(Context context) {
        this.compat = NotificationManagerCompat.from(context);
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        compat.notify(id, notification);
    }
}
