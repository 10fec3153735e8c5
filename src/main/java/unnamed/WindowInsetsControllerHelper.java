package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Passing the flag as both value and mask changes only that bit.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // The flag is set alone through the matching mask.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
