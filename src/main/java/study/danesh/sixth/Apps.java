/*
 * Shows a screen of links to other apps. onCreate lays out the view, paints the window behind
 * transparent system bars with the toolbar drawable, and wires the top icon to close the screen.
 * openBrowser opens the address stored on whichever view calls it.
 */
package study.danesh.sixth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import unnamed.ResourceColors;

public class Apps extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);
        //change color status bar
        Window window = this.getWindow();

        Drawable background = this.getDrawable(R.drawable.toolbar_bg);

        // Without this flag, the status and navigation bar colours set next are ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);

        ImageView exit = findViewById(R.id.iconBtn);
        exit.setOnClickListener(
                v -> finish());

    }

    public void openBrowser(View view) {
        try {
            // The link comes from the view's tag; a null tag, a tag that is not a String, or no
            // app able to open the address all land in the catch, which only logs.
            String strLink = (String) view.getTag();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(strLink));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
