package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends ImmersiveBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    /**
     * window must be non-null here; getInsetsController needs API level 30.
     */
    public WindowInsetsHelper(Window window) {
        super(0);
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void enterImmersive() {
        View rootView;
        Window window = this.window;
        if (window != null) {
            rootView = window.getDecorView();
            // light navigation bar flag
            rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() | 16);
        }
        WindowInsetsHelper2.setLightNavigationBars(this.insetsController);
    }

    @Override
    public final void exitImmersive() {
        Window window = this.window;
        if (window != null) {
            View rootView = window.getDecorView();
            // light status bar flag
            rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() | 8192);
        }
        WindowInsetsHelper2.setLightStatusBars(this.insetsController);
    }
}
