package unnamed;

import android.view.View;

import study.danesh.sixth.Asl;

/**
 * The main screen's buttons: 0 (the hamburger) opens the drawer, any other code (the first-run
 * guide's button) closes the guide.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final Asl activity;
    public final int code;

    public MenuClickListener(Asl activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            activity.drawerLayout.open();
        } else {
            activity.aDialog.dismiss();
        }
    }
}
