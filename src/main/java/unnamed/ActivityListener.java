package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleObserver;

/**
 * Ties an activity's back dispatcher to the activity's lifecycle it is observed on.
 */
public final class ActivityListener implements LifecycleObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public ActivityListener(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }
}
