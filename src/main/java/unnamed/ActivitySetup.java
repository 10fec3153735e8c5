package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Lets a screen draw edge to edge, behind the system bars, which the screens then colour
 * themselves.
 */
public final class ActivitySetup {

    public static void apply(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
