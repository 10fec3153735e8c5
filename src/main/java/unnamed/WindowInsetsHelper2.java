package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper2 {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // 8 is the light-status-bars flag. Passing it as both value and mask changes only that
        // bit.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // 16 is the light-navigation-bars flag, set alone through the matching mask.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
