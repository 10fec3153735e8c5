/*
 * Handles the lamp and the defaults button: action 0 only flips silent, any other action resets
 * four settings and their stored values; both then save silent and redraw the lamp.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import study.danesh.sixth.R;
import study.danesh.sixth.Sett;

/**
 * Settings' lamp and defaults button: 0 flips keep-screen-on ("Sett"/"silent?") and its icon;
 * 1 puts back every setting's default, the one the screens read when nothing is saved.
 */
public final class LightClickHandler implements View.OnClickListener {
    public final Sett settings;
    public final ImageView light;
    public final int action;

    public LightClickHandler(Sett settings, ImageView light, int action) {
        this.settings = settings;
        this.light = light;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            settings.silent = !settings.silent;
        } else {
            // Defaults: screen kept on, nav seek off, auto on, background light grey.
            settings.silent = true;
            settings.checkSeek.setChecked(false);
            settings.checkAuto.setChecked(true);
            // colBg is a static field of Sett, so the new colour is seen through the class, not
            // only through this screen.
            Sett.colBg = Color.rgb(222, 222, 222);
            settings.txt.setBackgroundColor(Sett.colBg);
            Context app = settings.getApplicationContext();
            app.getSharedPreferences("navSeek", Context.MODE_PRIVATE).edit().putBoolean("showNav", false).commit();
            app.getSharedPreferences("automatic", Context.MODE_PRIVATE).edit().putBoolean("showAuto", true).commit();
            settings.prefs.edit().putInt("colBg", Sett.colBg).commit();
        }
        // Runs for both actions, so the lamp icon and the stored silent value always match the
        // field.
        settings.prefs.edit().putBoolean("silent?", settings.silent).commit();
        light.setImageResource(settings.silent ? R.drawable.screen_on : R.drawable.screen_off);
    }
}
