package unnamed;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the privileged shell process's call into the owner app's ContentProvider (made
 * through the activity manager as user `owner`, a host these machines lack): here the call goes
 * through this process's application ContentResolver.
 */
public final class ProviderCalls {
    private ProviderCalls() {
    }

    public static Bundle call(String authority, String method, String arg, Bundle extras, int owner, String tag) {
        return ActivityThread.currentApplication().getContentResolver().call(Uri.parse("content://" + authority), method, arg, extras);
    }
}
