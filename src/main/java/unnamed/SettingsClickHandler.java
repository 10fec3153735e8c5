/*
 * Handles clicks on the settings screen, with each handler fixed to one action by its index.
 * Indices 0 and 1 flip the seek or auto checkbox and then save its new state, while 2 and 3 save
 * the current state of the auto or seek checkbox without flipping it. Each save goes to a private
 * SharedPreferences file reached through the application context. Index 4 opens a color picker
 * that starts from Sett.colBg, and any other index closes the screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import study.danesh.sixth.Sett;

public final class SettingsClickHandler implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so each view needs its own handler.
     */
    public final int  index;
    public final Sett settings;

    public SettingsClickHandler(Sett settings, int index) {
        this.index    = index;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // The toggle runs before the read, so the saved value is the new state: a box that was
            // unchecked becomes checked, and true is stored under showNav.
            case 0:
                settings.checkSeek.toggle();
                Context         seeker = settings.getApplicationContext();
                boolean         set    = settings.checkSeek.isChecked();
                SharedPreferences.Editor nav
                    = (
                        seeker.getSharedPreferences(
                            "navSeek", Context.MODE_PRIVATE
                        )
                        .edit());

                nav.putBoolean("showNav", set);
                // commit writes to storage synchronously on the click thread, and its success
                // result is not checked.
                nav.commit();
                break;

            case 1:
                settings.checkAuto.toggle();
                Context         auto   = settings.getApplicationContext();
                boolean         best   = settings.checkAuto.isChecked();
                SharedPreferences.Editor auto_set
                    = (
                        auto.getSharedPreferences(
                            "automatic",
                            Context.MODE_PRIVATE
                        )
                        .edit());

                auto_set.putBoolean("showAuto", best);
                auto_set.commit();
                break;

            // No toggle here, so the checkbox's state is saved as it is, into the same file and
            // key as case 1.
            case 2:
                Context         auto_checkers   = settings.getApplicationContext();
                boolean         check_auto      = settings.checkAuto.isChecked();
                SharedPreferences.Editor auto_pro
                    = (
                        auto_checkers.getSharedPreferences(
                            "automatic",
                            Context.MODE_PRIVATE
                        )
                        .edit());

                auto_pro.putBoolean("showAuto", check_auto);
                auto_pro.commit();
                break;

            // Saves the seek checkbox without toggling it, into the same file and key as case 0.
            case 3:
                Context         seek_protect    = settings.getApplicationContext();
                boolean         guarding        = settings.checkSeek.isChecked();
                SharedPreferences.Editor guarder
                    = (
                        seek_protect
                        .getSharedPreferences(
                            "navSeek", Context.MODE_PRIVATE
                        )
                        .edit());

                guarder.putBoolean("showNav", guarding);
                guarder.commit();
                break;

            case 4:
                // Kind 23 carries this screen to the dialog's buttons (ColorDialogListener).
                new ColorPickerDialog(
                    settings,
                    Sett.colBg,
                    new DialogActionListener(23, settings)
                    )
                    .dialog
                    .show();
                break;

            // Every other index, including negative ones, ends the settings activity.
            default:
                settings.finish();
        }
    }
}
