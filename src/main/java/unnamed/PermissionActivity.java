package unnamed;

import android.content.pm.PackageManager;

/**
 * An activity that receives permission results.
 */
public interface PermissionActivity {
    PackageManager getPackageManager();

    String getPackageName();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
