package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's screens: a ComponentActivity, so each screen is a lifecycle owner with a
 * back-press dispatcher.
 */
public class BaseActivity extends ComponentActivity {

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** The readers register their back callback through this; it is the same registration. */
    public final BaseActivity getValueData() {
        return this;
    }

    /** Registers callback with the back-press dispatcher for as long as owner lives. */
    public final void observe(LifecycleOwner owner, OnBackPressedCallback callback) {
        getOnBackPressedDispatcher().addCallback(owner, callback);
    }
}
