/*
 * Handles changes to a preference Switch in MainActivity. Turning the switch on shows a
 * confirmation dialog built from two actions and changes nothing else. Turning it off writes an
 * updated state to the shared PrefStore at once and then launches a follow-up task on the
 * activity's scope.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.xiwang.jumper.MainActivity;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final Switch switchView;
    public final boolean enabled;

    public SwitchCheckListener(Switch prefSwitch, MainActivity activity, boolean enabled) {
        this.activity = activity;
        this.switchView = prefSwitch;
        this.enabled = enabled;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MainActivity activity = this.activity;
        Switch prefSwitch = this.switchView;
        boolean enabled = this.enabled;
        button.getClass();
        if (isChecked) {
            // Returning here means the store update and the follow-up launch happen only when the
            // switch is turned off.
            activity.showConfirmDialog(new SwitchConfirmAction(prefSwitch, activity, enabled), new ActionTask(activity, (byte) 18));
            return;
        }
        try {
            PrefStore store = Prefs.getStore();
            // Reading, setting and persisting run under the store's monitor, so any other code
            // that locks on the store cannot slip in between them.
            synchronized (store) {
                PrefState value = store.state.getValue();
                PrefState updated = PrefState.copy(value, false, false, false, null, null, -5);
                store.state.setValue(updated);
                store.persist(updated);
            }
        } catch (Throwable ignored) {
            // a failed settings update is ignored
        }
        // Runs even when the store update threw, because the catch above swallows the failure.
        BuildersKt.launch(activity.scope, null, null, new ActivitySuspendTask(activity, null, (byte) 5), 3);
    }
}
