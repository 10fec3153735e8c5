/*
 * Switches a window's system bar icons to their light-background style by two routes. It ORs the
 * light-bar flag into the decor view's system UI visibility, then calls
 * WindowInsetsControllerHelper with the window's WindowInsetsController, which is read once in the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends ImmersiveBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsHelper(Window window) {
        super(0);
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void setLightNavigationBars() {
        View rootView;
        // ORing keeps every other visibility flag already set on the decor view.
        if (window != null) {
            rootView = window.getDecorView();
            rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        WindowInsetsControllerHelper.setLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBars() {
        if (window != null) {
            View rootView = window.getDecorView();
            rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        WindowInsetsControllerHelper.setLightStatusBars(this.insetsController);
    }
}
