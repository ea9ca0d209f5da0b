package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for android.app.Service as the code names it: a started service that binds to nothing. */
public abstract class ContextService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
