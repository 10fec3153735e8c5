package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Lays a screen's window out right to left, as the Persian lists and grids read.
 */
public final class ActivitySetup {

    public static void apply(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
