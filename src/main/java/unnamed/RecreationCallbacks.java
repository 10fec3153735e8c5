package unnamed;

import android.app.Application;

/**
 * Lifecycle callbacks that watch an activity being recreated.
 */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
}
