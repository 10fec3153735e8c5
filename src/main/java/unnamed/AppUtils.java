package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers for the screens and the store connection.
 */
public final class AppUtils {

    /** Lets a screen draw edge to edge, as ActivitySetup.apply does. */
    public static void prepare(Activity activity) {
        ActivitySetup.apply(activity);
    }

    /** Whether the Bazaar store app is installed on this device. */
    public static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
