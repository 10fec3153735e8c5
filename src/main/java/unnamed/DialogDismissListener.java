/*
 * On dismissal, stops the button's animation and forgets the activity's main dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import study.danesh.sixth.Asl;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Asl activity;
    public final Button button;

    public DialogDismissListener(Asl activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        button.clearAnimation();

        // Cleared only while the dismissed dialog is still mainDialog, so a newer dialog stored
        // there is kept.
        if (this.activity.mainDialog == dialog) {
            this.activity.mainDialog = null;
        }
    }
}
