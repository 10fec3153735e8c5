/*
 * Displays the rah layout in a window with transparent system bars over the toolbar background.
 * Its back icon is the only view given a handler.
 */
package study.danesh.sixth;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import unnamed.ActionClickListener;
import unnamed.ResourceColors;

public class Rah extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.rah);

        Window window = getWindow();
        Drawable background = getDrawable(R.drawable.toolbar_bg);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
         window.setNavigationBarColor(ResourceColors.getColor(this , android.R.color.transparent));
        window.setBackgroundDrawable(background);

        // The icon's click goes to ActionClickListener with code 9, which also receives this
        // activity.
        findViewById(R.id.iconBtn).setOnClickListener(new ActionClickListener(9,this));



    }

}
