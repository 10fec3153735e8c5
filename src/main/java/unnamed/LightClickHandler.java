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
        Sett sett = settings;
        if (action == 0) {
            sett.silent = !sett.silent;
        } else {
            sett.silent = true;
            sett.checkSeek.setChecked(false);
            sett.checkAuto.setChecked(true);
            Sett.colBg = Color.rgb(222, 222, 222);
            sett.txt.setBackgroundColor(Sett.colBg);
            Context app = sett.getApplicationContext();
            app.getSharedPreferences("navSeek", 0).edit().putBoolean("showNav", false).commit();
            app.getSharedPreferences("automatic", 0).edit().putBoolean("showAuto", true).commit();
            sett.prefs.edit().putInt("colBg", Sett.colBg).commit();
        }
        sett.prefs.edit().putBoolean("silent?", sett.silent).commit();
        light.setImageResource(sett.silent ? R.drawable.screen_on : R.drawable.screen_off);
    }
}
