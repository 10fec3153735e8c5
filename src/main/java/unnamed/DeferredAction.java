/*
 * Runnable that performs one of two queued actions, chosen by kind. code is the request code in
 * the permission branch and the typeface style in the other.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.TextView;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first, second;
    public final int code;

    public DeferredAction(int code, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: first holds the permission names and second the PermissionActivity. Each
            // permission is checked through PackageManager for the app's own package, and the
            // results are delivered to onRequestPermissionsResult as if a request had completed.
            case 0:
                String[] permissions = (String[]) first;
                final int[] results = new int[permissions.length];
                PermissionActivity activity = (PermissionActivity) second;

                final PackageManager packageManager = activity.getPackageManager();
                final String packageName = activity.getPackageName();

                final int permissionCount = permissions.length;
                for (int i = 0; i < permissionCount; i++) {
                    results[i] = packageManager.checkPermission(permissions[i], packageName);
                }

                activity.onRequestPermissionsResult(code, permissions, results);
                break;
            // Any other kind: first is a TextView and second a Typeface, applied with code as the
            // style.
            default:
                ((TextView) first).setTypeface((Typeface) second, code);
        }
    }
}
