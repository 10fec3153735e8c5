package study.danesh.sixth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.farsitel.bazaar.inappbilling.service.InAppBillingService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the store's billing stand-in (stubs/, InAppBillingService) in Robolectric as a phone
 * has the store: its package, its billing service, and the service's binder as the answer to
 * bindService.
 */
public final class BazaarStore {
    static final String PACKAGE = "com.farsitel.bazaar";
    static final String ACTION = "ir.cafebazaar.pardakht.InAppBillingService.BIND";

    public static void install(Application app) {
        Intent bind = new Intent(ACTION).setClassName(PACKAGE, InAppBillingService.class.getName());
        install(app, Robolectric.setupService(InAppBillingService.class).onBind(bind));
    }

    /** Installs the store with binder answering the billing calls. */
    static void install(Application app, IBinder binder) {
        ComponentName service = new ComponentName(PACKAGE, InAppBillingService.class.getName());
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.setLongVersionCode(1400000);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(info);
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, new IntentFilter(ACTION));
        Intent bind = new Intent(ACTION).setPackage(PACKAGE).setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, binder);
    }
}
