/*
 * Turns a click into an ActivityLaunchTask that is handed to MainActivity.runAction. The
 * constructor that was used sets kind, and kind decides how onClick casts first and second, so
 * those two fields only make sense together with kind.
 */
package unnamed;

import android.view.View;

import com.xiwang.jumper.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final byte kind;
    public final MainActivity activity;
    public final String key;
    public final Object first;
    public final Object second;

    public ActivityClickListener(MainActivity activity, AppInfo first, Integer second, String key) {
        this.kind = 0;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // Only the AppInfo/Integer constructor sets kind 0, and only the String/BoardItem
        // constructor sets kind 1, so each branch's casts match the values that constructor
        // stored.
        switch (kind) {
            case 0:
                AppInfo appInfo = (AppInfo) this.first;
                Integer index = (Integer) this.second;
                this.activity.runAction(new ActivityLaunchTask(activity, appInfo, index, key, null));
                break;
            default:
                String name = (String) this.first;
                BoardItem group = (BoardItem) this.second;
                // Unlike the kind 0 branch, key comes before the two values here, matching the
                // other ActivityLaunchTask constructor.
                this.activity.runAction(new ActivityLaunchTask(activity, key, name, group, null));
                break;
        }
    }

    public ActivityClickListener(MainActivity activity, String key, String first, BoardItem second) {
        this.kind = 1;
        this.activity = activity;
        this.key = key;
        this.first = first;
        this.second = second;
    }
}
