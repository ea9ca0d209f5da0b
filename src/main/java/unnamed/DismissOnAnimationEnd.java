/*
 * Listens for an animation to finish and then dismisses the dialog given at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

public final class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final Dialog dialog;

    public DismissOnAnimationEnd(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null animation throws NullPointerException here, so the dialog is dismissed only for a
        // real animation end.
        animation.getClass();
        dialog.dismiss();
    }
}
