package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The activity thread's stop methods, looked up once by reflection; null where the platform
 * lacks them.
 */
public final class ActivityRecreationHelper {
    public static final Method stopActivityWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method stopActivity = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
