/*
 * Settings screen whose checkboxes and light icon start from stored preferences, with each click
 * routed to SettingsClickHandler or LightClickHandler by code. Auto play and the seek bar are kept
 * in their own preference files, and the silent flag and background color live in the Sett file.
 * The color is kept in the static colBg, shown on the sample text, and written back on every
 * pause.
 */
package study.danesh.sixth;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ResourceColors;
import unnamed.LightClickHandler;
import unnamed.SettingsClickHandler;

public class Sett extends Activity {

    public SharedPreferences prefs ;
    public boolean silent;
    /**
     * Static, so the value is shared across instances and outlives this screen. It starts as
     * yellow until onCreate loads the stored color, whose default is rgb(222,222,222).
     */
    public static int colBg= Color.YELLOW;
    public CheckBox checkSeek;

    public TextView txt ;

    public CheckBox checkAuto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysett);

        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);

        txt = findViewById(R.id.testTxt);

        TextView showSeek = findViewById(R.id.showSeek);
        showSeek.setOnClickListener(new SettingsClickHandler(this,0));

        TextView autoPlay = findViewById(R.id.autoPlay);
        autoPlay.setOnClickListener(new SettingsClickHandler(this , 1));

         checkAuto = findViewById(R.id.checkAuto);

         checkAuto.setOnClickListener(new SettingsClickHandler(this,2));

        // Auto play defaults to checked and the seek flag below defaults to unchecked when nothing
        // is stored.
        SharedPreferences myAuto = getApplicationContext().getSharedPreferences("automatic", MODE_PRIVATE);
        boolean auto = myAuto.getBoolean("showAuto", true);
        checkAuto.setChecked(auto);

         checkSeek = findViewById(R.id.checkSeek);

        checkSeek.setOnClickListener(new SettingsClickHandler(this, 3));

        SharedPreferences myNavSeek = getApplicationContext().getSharedPreferences("navSeek", MODE_PRIVATE);
        boolean navSeek = myNavSeek.getBoolean("showNav", false);
        checkSeek.setChecked(navSeek);


        prefs = getSharedPreferences("Sett", MODE_PRIVATE);

        // Defaults to true; only a stored false swaps the light icon to screen_off.
        silent=prefs.getBoolean("silent?",true);
        ImageView light = findViewById(R.id.imgLight);
        if (!silent)  light.setImageResource(R.drawable.screen_off);

        light.setOnClickListener(new LightClickHandler(this, light, 0));

       TextView changeColBg = findViewById(R.id.textBg);
        changeColBg.setOnClickListener(new SettingsClickHandler(this, 4));

        // The stored color overwrites the static value on every create, so a change must be saved
        // by onPause to survive.
        colBg= prefs.getInt("colBg",Color.rgb(222,222,222));
        txt.setBackgroundColor(colBg);

        Button defaultBtn=findViewById(R.id.defaultBtn);
        defaultBtn.setOnClickListener(new LightClickHandler(this, light,1));

        View header = findViewById(R.id.backSett);
        header.setOnClickListener(new SettingsClickHandler(this,5));

    }

    @Override
    public final void onPause() {

// commit writes synchronously, saving whatever colBg holds when the screen pauses.
super.onPause();
        prefs = getSharedPreferences("Sett", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("colBg",colBg);
        editor.commit();

    }
}
